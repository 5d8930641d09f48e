/*
 * Final class with one method that returns null whatever its four arguments, a static Certificate
 * shared by all instances, and a transient Year that serialization skips.
 */
package app.util2;

import java.nio.ReadOnlyBufferException;
import java.security.Certificate;
import java.security.KeyPairGeneratorSpi;
import java.security.NoSuchProviderException;
import java.security.Policy;
import java.time.Period;
import java.time.Year;

final class ProviderHolder {
    public NoSuchProviderException createError(KeyPairGeneratorSpi generatorSpi, Period period, ReadOnlyBufferException bufferException, Policy policy) {
        return null;
    }

    static Certificate certificate;
    transient Year year;
}
