/*
 * A one-method interface, so a lambda can implement it.
 */
package com.soltavik.util;

// A test on one value: accept is true for the values the caller picks out.
public interface Filter2<T> {
    boolean accept(T t);
}
