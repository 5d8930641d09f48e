/*
 * Declares an empty final class whose implicit constructor is visible only within its package.
 */
package com.soltavik.c.a.decimal;

final class EmptyMarker {
}
