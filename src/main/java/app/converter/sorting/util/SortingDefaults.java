/*
 * Package-private class with a raw Enum field, a static boxed Long shared by all instances, and
 * four methods, one of them static, each of which ignores its arguments and returns null.
 */
package app.converter.sorting.util;

import java.math.BigInteger;
import java.nio.FloatBuffer;
import java.nio.LongBuffer;
import java.security.Key;
import java.security.Principal;
import java.time.LocalDateTime;
import java.time.LocalTime;

import app.data.CellMatrix;

final class SortingDefaults {
    protected Enum defaultMode;
    static Long defaultValue;
    private ClassNotFoundException resolveKey(Key key) { return null; }
    static UnknownError buildDefaultRecord(Long value, LocalDateTime dateTime, CellMatrix matrix, NoSuchMethodError methodError) { return null; }

    public ClassLoader resolveLoader(LinkageError linkageError, LocalTime time, BigInteger number, ArrayStoreException storeException) { return null; }
    strictfp FloatBuffer createPrincipalBuffer(Principal principal, LongBuffer buffer, InstantiationError instantiationError) { return null; }

}
