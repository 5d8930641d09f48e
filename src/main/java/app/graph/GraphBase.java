package app.graph;

/**
 * Declares an empty abstract base type in this package, with no members.
 */
abstract class GraphBase {}
