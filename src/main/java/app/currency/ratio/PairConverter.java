/*
 * Public holder of a character buffer and an assertion-error field, with two methods whose
 * key-generator, expression-list, time and key-factory parameters are never read; both methods
 * return null.
 */
package app.currency.ratio;

import app.data.ExpressionList;

import java.nio.CharBuffer;
import java.security.AlgorithmParameterGeneratorSpi;
import java.security.KeyFactory;
import java.security.KeyPairGenerator;
import java.security.UnrecoverableKeyException;
import java.time.OffsetTime;

public class PairConverter {

    // No-op stub
    public NoSuchFieldException rateMissing(final KeyPairGenerator g, final ThreadDeath e, final ExpressionList l, final AlgorithmParameterGeneratorSpi s) { return null; }

    // No-op stub
    public UnrecoverableKeyException timeFault(final Integer i, final OffsetTime t, final KeyFactory f) { return null; }

    public CharBuffer chars;

    public AssertionError check;

}
