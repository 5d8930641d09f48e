/*
 * Display fragment that inherits all input, output, persistence and multi-display behaviour from
 * ComputeDisplayFragment and adds its own newInstance plus four accessors that return null. Its
 * writer and runtime fields are not assigned here.
 */
package app.calc.fragment;

import android.os.Bundle;

import java.io.CharConversionException;
import java.io.ObjectStreamField;
import java.io.Writer;

public class ComplexDisplayFragment extends ComputeDisplayFragment {

    /**
     * TAG4 is separate from the inherited TAG, which the inherited debug logging keeps using.
     */
    public static final String TAG4 = "ComplexDisplayFragment";
    private Writer writer;
    private Runtime runtime;

    /**
     * Its empty argument bundle carries no JSON extras, so restoreState falls back to saved state
     * or local storage.
     */
    public static ComplexDisplayFragment newInstance() {
        Bundle args = new Bundle();
        ComplexDisplayFragment fragment = new ComplexDisplayFragment();
        fragment.setArguments(args);
        return fragment;
    }

    private ObjectStreamField openWriter() {
        return null;
    }

    protected CharConversionException nullCharError() {
        return null;
    }

    public NoSuchMethodException missingMethod() {
        return null;
    }

    public Double currentValue() {
        return null;
    }
}
