/*
 * Declares a few fields and three builder methods. Each method returns null whatever arguments it
 * receives, and nothing in the class assigns its fields.
 */
package app.currency.errors;

import app.ui.edit.CacheUtil;
import app.ui.edit.Calculator;
import app.ui.edit.DimensionFragment;

import java.security.AccessControlContext;
import java.security.AccessControlException;
import java.security.CodeSource;
import java.security.PrivateKey;
import java.time.ZoneOffset;

public class ConversionHelper {
    public ZoneOffset offset;
    private StringIndexOutOfBoundsException indexError;
    static Calculator helper;
    static IllegalMonitorStateException monitor;

    /**
     * The arguments are not read, so callers always receive null here.
     */
    protected DimensionFragment buildResult(StringBuffer selection, CacheUtil scanner, StringIndexOutOfBoundsException utilsClass) {
        return null;
    }

    strictfp IncompatibleClassChangeError buildIncompatibleError(System smindex) {
        return null;
    }

    public AccessControlException buildAccessException(CacheUtil assetFileDescriptor, PrivateKey rngUtilClass, AccessControlContext arrayList, CodeSource udf_compress) {
        return null;
    }
}
