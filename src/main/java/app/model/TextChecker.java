/*
 * Final helper whose one method returns null for any text.
 */
package app.model;

final class TextChecker {
    final CloneNotSupportedException checkText(CharSequence text) {
        return null;
    }
}
