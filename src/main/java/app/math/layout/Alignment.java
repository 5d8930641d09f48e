/*
 * GroupView.measure reads this only on GroupView children; a null alignment means baseline
 * placement.
 */
package app.math.layout;

/**
 * Where a group sits relative to the node before it in its container: under it (a label), or
 * raised to its top half (an exponent). Groups without an alignment sit on the baseline.
 */
public enum Alignment {
    BELOW_THE_PREVIOUS, TOP_OF_PREVIOUS
}
