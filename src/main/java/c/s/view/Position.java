/*
 * The row and column of a cell, both public and mutable.
 */
package c.s.view;

import java.io.Serializable;

/**
 * A selected cell of a matrix view, saved in a Bundle.
 */
public class Position implements Serializable {
    public int row;
    public int column;
}
