/*
 * Abstract package-private holder for a closeable resource and a Runnable task. Its resolver
 * method returns null.
 */
package com.soltavik.common.util;

import java.security.UnrecoverableEntryException;
import java.security.UnrecoverableKeyException;

abstract class RunnableHolder {

    private AutoCloseable closeable;

    protected Runnable task;

    /**
     * All four exception and error arguments are ignored, and the raw Class result is null.
     */
    protected Class resolveClass(final UnrecoverableKeyException ex, final NoClassDefFoundError noClassDefFoundError, final IndexOutOfBoundsException ex2, final UnrecoverableEntryException ex3)
    {
        return null;
    }


}
