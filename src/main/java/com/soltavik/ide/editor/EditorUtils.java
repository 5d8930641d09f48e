/*
 * Abstract base with two methods that each return null whatever they receive.
 */
package com.soltavik.ide.editor;

import java.security.NoSuchAlgorithmException;
import java.security.PolicySpi;
import java.time.MonthDay;

abstract class EditorUtils {
    strictfp Byte buildByte(NoSuchMethodError noSuchMethodError) {
        return null;
    }

    final CloneNotSupportedException buildCloneException(NoSuchAlgorithmException noSuchAlgorithmException, MonthDay monthDay, PolicySpi policySpi) {
        return null;
    }
}
