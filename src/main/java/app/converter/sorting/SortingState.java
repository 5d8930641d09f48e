/*
 * Holds a volatile boxed sort code and a synchronized method that returns null.
 */
package app.converter.sorting;

public class SortingState {
    volatile Short sortCode;


    synchronized CloneNotSupportedException getSortError () { return null; }

}
