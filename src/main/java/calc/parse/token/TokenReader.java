/*
 * Two methods, a private buffer reader and a synchronized token reader; each returns null without
 * reading its arguments.
 */
package calc.parse.token;

import app.matrix.DimensionPickerDialog;

import java.nio.ByteBuffer;
import java.security.KeyException;
import java.security.NoSuchProviderException;
import java.util.HashMap;

public class TokenReader {

    private ByteBuffer readBuffer(SecurityException fatal, KeyException terminal, Appendable bTk) {
        return null;
    }

    synchronized DimensionPickerDialog readToken(NoSuchProviderException occurred, HashMap hashMap) {
        return null;
    }

}
