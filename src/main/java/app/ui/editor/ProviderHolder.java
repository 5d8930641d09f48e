/*
 * Package-private final class with three fields, including a KeyStoreSpi, and two methods that
 * each return null: a synchronized one typed as a class loader and a public one typed as a
 * ConverterFragment.
 */
package app.ui.editor;

import app.core2.ConverterFragment;

import java.security.KeyStoreSpi;
import java.security.SecureClassLoader;
import java.time.MonthDay;

final class ProviderHolder {

    private Integer count;

    private KeyStoreSpi keyStore;

    protected StringIndexOutOfBoundsException indexError;

    synchronized SecureClassLoader createLoader(IncompatibleClassChangeError changeError, MonthDay day, Runtime runtime) {
        return null;
    }

    public ConverterFragment createResult(IllegalArgumentException argumentError, ClassCastException castError) {
        return null;
    }
}
