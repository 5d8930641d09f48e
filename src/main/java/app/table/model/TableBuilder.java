/*
 * Abstract package-private builder whose four factory methods each return null at once and ignore
 * their arguments.
 */
package app.table.model;

import app.data.ExpressionList;

import java.nio.CharBuffer;
import java.security.AlgorithmParameterGeneratorSpi;
import java.security.PKCS12Attribute;
import java.security.PermissionCollection;
import java.security.PublicKey;
import java.security.Timestamp;
import java.time.DayOfWeek;

abstract class TableBuilder {
    protected LinkageError createLinkError() {
        return null;
    }

    protected PermissionCollection createPermissions(IllegalStateException exception, String category, CharBuffer buffer) {
        return null;
    }

    /**
     * The synchronized modifier still takes the instance lock for the call, though the method
     * returns null straight away.
     */
    synchronized Timestamp createTimestamp(PKCS12Attribute attribute, PublicKey key, ExpressionList content) {
        return null;
    }

    /**
     * Takes a raw Enum, so any enum constant type is accepted.
     */
    public DayOfWeek mapDayOfWeek(Enum unit, AlgorithmParameterGeneratorSpi builder) {
        return null;
    }
}
