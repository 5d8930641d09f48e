/*
 * Two-valued marker for the source or target side of a conversion.
 */
package app.model;

public enum ConversionSide {
    SOURCE,
    TARGET
}
