package app.ui3;

/**
 * This class has no members and, being abstract, cannot be instantiated itself.
 */
abstract class Base {
    // This class currently does not contain any methods or fields
}
