/*
 * Empty public class that declares no fields, constructors or methods.
 */
package app.converter.sorting.util;

public class Placeholder {
}
