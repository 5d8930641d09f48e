/*
 * Subclass of FullKeyboardFragment whose static factory initVibrator returns a new instance with
 * an empty arguments bundle. Its other methods return null, and nothing here assigns the reader or
 * writer field.
 */
package app.keyboard;

import android.os.Bundle;

import java.io.CharArrayReader;
import java.io.InvalidObjectException;
import java.io.StringReader;
import java.io.Writer;

public class ReaderFragment extends FullKeyboardFragment {

    private CharArrayReader reader;
    public Writer writer;

    public static ReaderFragment initVibrator() {
        Bundle args = new Bundle();
        ReaderFragment fragment = new ReaderFragment();
        fragment.setArguments(args);
        return fragment;
    }

    private StringReader playKeySound() {return null;}

    public InvalidObjectException initSound() {return null;}

    private VirtualMachineError releaseSound() {
        return null;
    }

}
