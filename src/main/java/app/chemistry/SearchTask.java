/*
 * Wraps one EquationSource search in an AsyncTask. onPreExecute signals the start on the UI
 * thread, doInBackground runs the search on a worker, and onPostExecute hands the list back on the
 * UI thread.
 */
package app.chemistry;

import android.os.AsyncTask;

import java.util.List;

/**
 * Runs one search of an {@link EquationSource} off the main thread and hands the results to the
 * callback. A cancelled task hands on nothing.
 */
public class SearchTask<T> extends AsyncTask<Void, Void, List<T>> {
    private final EquationSource<T> source;
    private final String[] queries;
    private final SearchCallback<T> callback;

    public SearchTask(EquationSource<T> source, String[] queries, SearchCallback<T> callback) {
        this.source = source;
        // The queries array is held, not copied, so the caller must leave it unchanged until the
        // search runs.
        this.queries = queries;
        this.callback = callback;
    }

    @Override
    protected void onPreExecute() {
        callback.onSearchStart();
    }

    @Override
    protected List<T> doInBackground(Void... voids) {
        return source.search(queries);
    }

    @Override
    protected void onPostExecute(List<T> results) {
        callback.onSearchResult(results);
    }
}
