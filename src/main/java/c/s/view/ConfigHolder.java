/*
 * Public class with two protected fields and a package-private final loadKeyStore that returns
 * null.
 */
package c.s.view;

import java.math.BigInteger;
import java.security.DomainCombiner;
import java.security.KeyStore;
import java.util.Locale;

public class ConfigHolder {
    protected NoSuchMethodException exception;
    protected DomainCombiner combiner;
    final KeyStore loadKeyStore(Locale locale, BigInteger integer,StringBuilder builder){return null;}
}
