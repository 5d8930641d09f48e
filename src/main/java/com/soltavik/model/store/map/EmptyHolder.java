/*
 * Public class declaring no members; only the implicit no-argument constructor exists.
 */
package com.soltavik.model.store.map;

public class EmptyHolder {
}
