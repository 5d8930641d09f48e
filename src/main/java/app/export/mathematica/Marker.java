/*
 * Empty final class with no members.
 */
package app.export.mathematica;

final class Marker {}
