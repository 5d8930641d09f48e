/*
 * Final holder for a private Month and a protected KeyFactory.
 */
package com.soltavik.model.store.crypto2;

import java.security.KeyFactory;
import java.time.Month;

final class KeyFactoryHolder {

    private Month month;

    protected KeyFactory keyFactory;

}
