/*
 * A function interface from T to R, with one method.
 */
package c.f.a.misc;

/**
 * Turns a value into another one.
 */
public interface Transform<R, T> {
    R apply(T t);
}
