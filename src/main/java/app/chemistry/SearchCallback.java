/*
 * Pairs with SearchTask: onSearchStart comes before the background search, onSearchResult after
 * it.
 */
package app.chemistry;

import java.util.List;

/**
 * Told on the main thread when a {@link SearchTask} starts and when its results are ready.
 */
public interface SearchCallback<T> {

    void onSearchStart();

    void onSearchResult(List<T> results);
}
