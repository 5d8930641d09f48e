/*
 * Public class with one transient exception field, which serialization leaves out.
 */
package com.soltavik.model.store.stream;

public class ByteCounter {

    transient NegativeArraySizeException streamSize;
}
