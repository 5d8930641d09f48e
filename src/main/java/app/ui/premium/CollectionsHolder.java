/*
 * Abstract holder of a static exception field and a Collections field, with no methods.
 */
package app.ui.premium;

import java.security.NoSuchProviderException;
import java.util.Collections;

abstract class CollectionsHolder {
    static NoSuchProviderException provider;
    protected Collections collections;
}
