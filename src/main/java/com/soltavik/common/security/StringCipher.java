/*
 * Callers get back the very String they passed, whatever key they give.
 */
package com.soltavik.common.security;

/**
 * Decoder of the app's hidden strings. This build decodes nothing: apply hands its input on
 * unchanged.
 */
public class StringCipher {

    public static String apply(String s, String key) {
        return s;
    }
}
