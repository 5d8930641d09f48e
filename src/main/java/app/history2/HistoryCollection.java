/*
 * Contract for one mode's stored history: list access, a save that may fail with an IOException,
 * removal, and a cursor moved by previousItem and nextItem and reset by reset.
 */
package app.history2;

import java.io.IOException;
import java.util.ArrayList;

/**
 * The history of one mode, oldest entry first, with a position for stepping through it.
 */
public interface HistoryCollection<T> {
    ArrayList<T> getAll();

    int size();

    void save(T item) throws IOException;

    boolean removeAt(int index);

    boolean remove(T item);

    T getItem(int index);

    void clear();

    int getPosition();

    int getLimit();

    void reset();

    T previousItem();

    T nextItem();
}
