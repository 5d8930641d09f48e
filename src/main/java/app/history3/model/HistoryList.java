/*
 * Keeps one run list per console name in a static map for as long as the process lives. forName
 * creates a list on the first request for a name and returns that same instance afterwards. add
 * appends an entry and then calls the single registered listener, while remove changes the list
 * without notifying anyone.
 */
package app.history3.model;

import app.history3.KeyLabel;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * The runs of a console, oldest first, kept by the console's name while the app runs. A listener
 * hears of each added run.
 */
public class HistoryList {
    private static final HashMap<String, HistoryList> consoles = new HashMap<>();
    private final ArrayList<KeyLabel> entries = new ArrayList<>();
    private Runnable listener;

    public static synchronized HistoryList forName(String name) {
        HistoryList list = consoles.get(name);
        if (list == null) {
            list = new HistoryList();
            consoles.put(name, list);
        }
        return list;
    }

    public int size() {
        return entries.size();
    }

    public KeyLabel get(int index) {
        return entries.get(index);
    }

    public void remove(int index) {
        entries.remove(index);
    }

    public void add(KeyLabel entry) {
        entries.add(entry);
        // The listener runs after the entry is already in the list, so it sees the new size.
        // setListener replaces any earlier listener, and null stops notifications.
        if (listener != null) listener.run();
    }

    public void setListener(Runnable listener) {
        this.listener = listener;
    }
}
