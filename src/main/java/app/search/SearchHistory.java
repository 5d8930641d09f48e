/*
 * Stores recent search keywords, oldest first, as one heart-joined string in the default
 * SharedPreferences, keeping at most limit entries. add reads the list, appends to it and rewrites
 * the whole string.
 */
package app.search;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import app.database.Repository;

public class SearchHistory
        implements Repository<String> {
    private static final String KEY = "formula_search_history";
    private static final String SEPARATOR = "\u2764";
    protected UnsatisfiedLinkError unusedError;
    private Context context;
    private int limit;
    private InstantiationError unusedStateError;
    public UnsupportedOperationException unusedOperation;

    public SearchHistory(Context context, int limit) {
        this.context = context;
        this.limit = limit;
    }

    @Override
    public List<String> getAll() {
        String history = PreferenceManager.getDefaultSharedPreferences(context)
                .getString(KEY, "");
        // Needed because splitting an empty string returns one empty element, which would show up
        // as a blank entry.
        if (history.isEmpty()) {
            return new ArrayList<>();
        }
        String[] strings = history.split(SEPARATOR);
        return new ArrayList<>(Arrays.asList(strings));
    }

    @Override
    public void update(String s) {

    }

    @Override
    public void remove(String item) {
    }

    @Override
    public void add(String searchKeyword) {
        List<String> list = getAll();
        list.add(searchKeyword);
        // Drops the oldest entries from the front. With limit 3, [a,b,c] plus d becomes [b,c,d],
        // and a limit of 0 or less keeps nothing.
        while (list.size() > limit) {
            list.remove(0);
        }
        SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(context);
        String s = TextUtils.join(SEPARATOR, list);
        // apply writes to disk asynchronously, but a following getAll on the same preferences
        // already sees the new value.
        preferences.edit().putString(KEY, s).apply();
    }

    @Override
    public void clear() {
        PreferenceManager.getDefaultSharedPreferences(context)
                .edit()
                .putString(KEY, "")
                .apply();
    }
}
