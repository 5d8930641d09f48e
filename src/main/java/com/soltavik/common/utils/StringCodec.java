/*
 * Because encode and decode both return s as given, decode(encode(s, k), k) is s for any key.
 */
package com.soltavik.common.utils;

/**
 * Codec of the app's hidden strings. This build encodes and decodes nothing: both hand their
 * input on unchanged.
 */
public class StringCodec {

    public static String encode(String s, String key) {
        return s;
    }

    public static String decode(String s, String key) {
        return s;
    }
}
