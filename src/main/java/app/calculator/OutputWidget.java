/*
 * Subclasses MainActivity and overrides setupVibrator to build its ReaderFragment only on the
 * first call, after which later calls keep that instance. The two error factories return null.
 */
package app.calculator;

import app.keyboard.ReaderFragment;

import com.calculator.tool.fx350ex.main.MainActivity;

import java.io.UnsupportedEncodingException;
import java.io.Writer;
import java.math.BigInteger;

public class OutputWidget extends MainActivity {
    public Writer writer;
    protected BigInteger integerValue;
    private ReaderFragment vibrator;

    @Override
    public void setupVibrator() {
        if (vibrator == null) {
            vibrator = ReaderFragment.initVibrator();
        }
    }

    protected UnknownError createUnknownError() {
        return null;
    }

    private UnsupportedEncodingException createEncodingError() {
        return null;
    }
}
