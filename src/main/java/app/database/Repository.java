/*
 * Item storage operations; JsonRepository implements them over a single JSON file, and the
 * mutators may throw JSONException.
 */
package app.database;

import java.util.List;

import org.json.JSONException;

public interface Repository<I> {
    void add(I item) throws JSONException;

    void remove(I item) throws JSONException;

    void update(I item) throws JSONException;

    void clear() throws JSONException;

    List<I> getAll();
}
