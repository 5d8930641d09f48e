/*
 * Public class holding an exception field and private load parameters; both accessors return null,
 * so callers must handle a missing byte order or attribute.
 */
package com.soltavik.model;

import java.nio.ByteOrder;
import java.security.DomainLoadStoreParameter;
import java.security.PKCS12Attribute;

public class PageLoader {

    protected IndexOutOfBoundsException offset;

    private DomainLoadStoreParameter loadParams;

    public ByteOrder byteOrder() {
        return null;
    }

    protected PKCS12Attribute currentAttribute() {
        return null;
    }
}
