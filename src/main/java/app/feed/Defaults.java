/*
 * Holds package-wide static fields for a count, a tag and a stack location.
 */
package app.feed;

abstract class Defaults {
    static Long count;
    static Byte tag;
    static StackTraceElement location;
    static CloneNotSupportedException createError(Double type) { return null; }
}
