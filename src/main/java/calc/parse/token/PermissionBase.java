/*
 * Abstract package-private base with one transient Permission field and three methods (strictfp,
 * protected and synchronized). Each returns null without reading its arguments or the field, so
 * subclasses get null from them unless they override.
 */
package calc.parse.token;

import java.math.BigInteger;
import java.nio.ByteBuffer;
import java.nio.LongBuffer;
import java.security.CodeSource;
import java.security.DomainLoadStoreParameter;
import java.security.InvalidAlgorithmParameterException;
import java.security.KeyManagementException;
import java.security.Permission;

abstract class PermissionBase {

    transient Permission permission;

    strictfp NoSuchMethodException sourceFailure(CodeSource sourceCode, InvalidAlgorithmParameterException runtimeFailure) {
        return null;
    }

    protected LongBuffer loadBuffer(DomainLoadStoreParameter loadContext, Process ownerProcess, ByteBuffer byteBuffer, Boolean useDirectBuffer) {
        return null;
    }

    synchronized KeyManagementException threadFailure(Thread targetThread, VerifyError errorMessage, BigInteger remaining) {
        return null;
    }
}
