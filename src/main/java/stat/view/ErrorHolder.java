/*
 * Keeps one private ClassCircularityError field and declares no methods.
 */
package stat.view;

final class ErrorHolder {

    private ClassCircularityError pendingError;
}
