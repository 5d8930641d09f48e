/*
 * Abstract class holding one volatile NoSuchAlgorithmException field and nothing else.
 */
package c.s.editor;

import java.security.NoSuchAlgorithmException;

abstract class ErrorHolder {
    volatile NoSuchAlgorithmException algorithmError;
}
