/*
 * Filters a list of feed items by a text query: search walks every item in list order and keeps
 * those whose title or description contains the query, ignoring case.
 */
package app.feed;

import java.io.StringReader;
import java.util.ArrayList;
import java.util.List;

public class FeedFilter {
    /**
     * Kept by reference, so later changes to the caller's list show up in the next search.
     */
    private final List<FeedItem> items;

    public FeedFilter(List<FeedItem> items) {
        this.items = items;
    }

    /**
     * A null title or description counts as no match for that field, while query itself must be
     * non-null; && binds tighter than ||, so each null check guards only its own field. Example:
     * query "Rss" matches title "Daily rss news".
     */
    private void addIfMatches(FeedItem item, String query, List<FeedItem> result) {
        if (item.getTitle() != null && item.getTitle().toLowerCase().contains(query.toLowerCase()) ||
                item.getDesc() != null && item.getDesc().toLowerCase().contains(query.toLowerCase())) {
            result.add(item);
        }
    }

    public StringReader getReader() {
        return null;
    }

    /**
     * Builds a new list on each call, empty when nothing matches.
     */
    public List<FeedItem> search(String query) {
        List<FeedItem> result = new ArrayList<>();
        for (FeedItem item : items) {
            addIfMatches(item, query, result);
        }
        return result;
    }

    public Long getTotal() {
        return null;
    }
}
