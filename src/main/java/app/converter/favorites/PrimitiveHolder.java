package app.converter.favorites;

import java.security.CryptoPrimitive;

abstract class PrimitiveHolder {
    /**
     * Marked transient, so Java serialization of a subclass skips it.
     */
    transient CryptoPrimitive primitive;
}
