/*
 * Token exception for a misplaced comma. The one-argument constructor supplies the default
 * "Misplace comma" text, while the two-argument one takes a caller's message, and both mark the
 * comma token.
 */
package eval.error.token;

import java.io.OutputStream;
import java.io.PrintWriter;

import app.math.token.MathToken;

public class MisplacedCommaException extends TokenException {
    public PrintWriter printWriter;

    private UnsupportedClassVersionError versionError;
	private OutputStream outputStream;
	private StringIndexOutOfBoundsException indexError;

	public MisplacedCommaException(MathToken comma) {
		this("Misplace comma", comma);
	}

	public MisplacedCommaException(String message, MathToken comma) {
		super(message, comma);
	}

    public StringBuffer tokenError() {
        return null;
    }
}
