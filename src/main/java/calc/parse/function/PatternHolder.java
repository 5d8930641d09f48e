/*
 * Package-private holder whose one synchronized method ignores its pattern and buffer arguments
 * and returns null.
 */
package calc.parse.function;

import app.ui.edit.DimensionFragment;

import java.nio.IntBuffer;
import java.util.regex.Pattern;

final class PatternHolder {

    synchronized DimensionFragment matchBuffer(Pattern resultPattern, IntBuffer resultBuffer) {
        return null;
    }

}
