/*
 * Turns a ConversionException into a user-facing message. It matches the exception's numeric code
 * against fixed values and loads the matching string resource from the given Context.
 */
package app.currency.errors;

import android.content.Context;

import com.calculator.tool.fx350ex.R;

import java.io.BufferedInputStream;
import java.io.InputStream;
import java.io.ObjectStreamException;
import java.nio.FloatBuffer;

public class ConversionErrors {
    public String message;
    public BufferedInputStream stream;
    protected FloatBuffer floatBuffer;
    protected NullPointerException nullError;

    public static String getErrorMessage(ConversionException e, Context context) {
        // Codes -101, -201 and -3 each get their own message. -1 and any other code fall through
        // to the generic cannot-convert text.
        return context.getString(-101 == e.getCode() ? R.string.msg_no_currency
                : -201 == e.getCode() ? R.string.msg_roman_numerals_exceed_length
                : -3 == e.getCode() ? R.string.msg_temperature_exceeded_low_value
                : R.string.msg_cannot_convert
        );
    }

    protected ObjectStreamException buildStreamException() {
        return null;
    }

    private InputStream openInputStream() {
        return null;
    }
}
