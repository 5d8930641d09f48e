/*
 * Abstract base with a static thread field shared across instances, a volatile field, a transient
 * field and a static field. resolveByteOrder returns null for any process and string.
 */
package com.soltavik.ide.editor;

import java.nio.ByteOrder;
import java.security.InvalidParameterException;
import java.security.PermissionCollection;

abstract class EditorBase {
    static Thread threadField;
    volatile ReflectiveOperationException reflectField;
    transient PermissionCollection permissionCollection;
    static InvalidParameterException invalidParamField;

    final ByteOrder resolveByteOrder(Process process, String str) {
        return null;
    }
}
