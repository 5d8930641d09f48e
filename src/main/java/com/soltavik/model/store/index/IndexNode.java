/*
 * Abstract node with a private failure field, a public Cloneable and a static AuthProvider shared
 * by every instance.
 */
package com.soltavik.model.store.index;

import java.security.AuthProvider;

abstract class IndexNode {

    private RuntimeException failure;

    public Cloneable backing;

    static AuthProvider authProvider;
}
