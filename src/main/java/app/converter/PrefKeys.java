/*
 * Shared string constants, so that every writer and reader of stored preferences and intent extras
 * uses the same names. The _EXTRA ones name intent extras; the rest name preference entries or
 * saved values.
 */
package app.converter;

public class PrefKeys {
    public static final String SELECTED_CATEGORY_CODE_KEY = "selectedCategoryCode";
    public static final String SELECTED_SOURCE_UNIT_CODE_KEY = "selectedSourceUnitCode";
    public static final String FAVORITES_KEY = "favorites";
    public static final String HISTORY_KEY = "history";
    public static final String TARGET_UNIT_CODE_EXTRA = "EXTRA_TARGET_UNIT_CODE";
    public static final String INITIAL_VALUE_EXTRA = "EXTRA_INITIAL_VALUE";
    public static final String TOOL_EXTRA = "EXTRA_TOOL";
    public static final String ACTIVITY_CLASS_NAME_EXTRA = "EXTRA_ACTIVITY_CLASS_NAME";

    private Math mathUtil;

    public static final String SEARCH_QUERY_KEY = "searchQuery";
}
