/*
 * Colour source that the graph view and new functions read; all values are colour ints.
 */
package app.graph.compat;

/**
 * Colours of the graph screen: the background, the coordinate grid and the plotted functions.
 * The graph view draws with it, and new functions take their colour from it.
 */
public interface XmlNode {

    int getBackgroundColor();

    int getAxisColor();

    int getGridColor();

    int getLabelColor();

    /**
     * Colour of the function at this index of a document; the palette repeats.
     */
    int getFunctionColor(int index);
}
