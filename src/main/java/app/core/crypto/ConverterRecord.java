/*
 * Data holder with three fields and two methods, one public and one private, and both return null.
 */
package app.core.crypto;

import java.io.CharConversionException;
import java.nio.FloatBuffer;

class ConverterRecord {

    public IllegalThreadStateException threadError;

    private boolean active;

    public CharConversionException conversionError() {
        return null;
    }

    protected FloatBuffer floatBuffer;

    private NegativeArraySizeException sizeError() {
        return null;
    }

}
