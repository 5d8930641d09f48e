/*
 * Declares a final class with no members, so it cannot be subclassed.
 */
package com.soltavik.common.view;

final class ViewUtils {
}
