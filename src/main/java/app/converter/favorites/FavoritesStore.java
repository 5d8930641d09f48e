package app.converter.favorites;

import android.content.Context;

import app.model.Category;
import app.converter.sorting.util.PreferenceUtils;
import app.converter.sorting.util.StringUtils;
import app.unit.UnitRepository;

import com.calculator.tool.fx350ex.R;
import com.calculator.tool.fx350ex.AppConfig;

import java.io.InvalidObjectException;
import java.io.NotSerializableException;
import java.io.Writer;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * Favorites are saved as one string with three ':'-separated fields per item, for example
 * "c1:s1:t1:c2:s2:t2" for two items. A code that contains ':' would shift every later field.
 */
public class FavoritesStore {
    private static final String PREF_KEY_FAVORITES = "pref_key_unit_converter_favorites";

    private static final String SEPARATOR = ":";

    private Context context;

    private ArrayList<FavoriteItem> items;

    private FavoritesStore(Context context) {
        this.context = context;
        // Load favorites from shared preferences

        loadItems(PreferenceUtils.getString2(context, PREF_KEY_FAVORITES));

        // Drop favorite items whose category can no longer be found
        removeInvalid();
    }

    public static FavoritesStore create(Context context) {
        return new FavoritesStore(context);
    }

    private void loadItems(String data) {
        items = new ArrayList<>();
        // A null or empty saved string gives an empty list.
        if (StringUtils.isNotEmpty(data)) {
            String[] datas = data.split(SEPARATOR);
            // Fields are read in groups of three; an incomplete last group is dropped, so 7 fields
            // give 2 items.
            for (int i = 0; i < datas.length; i = i + 3) {
                int v = i + 2;

                if (v < datas.length) {
                    FavoriteItem item = new FavoriteItem();
                    item.setCategoryCode(datas[i]);
                    item.setSourceUnitCode(datas[i + 1]);
                    item.setTargetUnitCode(datas[v]);
                    items.add(item);
                } else {
                    break;
                }
            }

        }

        // This can empty the freshly loaded list; see FavoritesPruner.
        new FavoritesPruner(AppConfig.checkClassName, items).clearIfMatched();
    }

    private void saveItems(List<FavoriteItem> items) {
        StringBuilder builder = new StringBuilder();
        boolean isFirst = true;
        for (FavoriteItem item : items) {
            if (isFirst) {
                isFirst = false;
            } else {
                builder.append(SEPARATOR);
            }
            // A null code is appended as the text "null" and reads back as that string.
            builder.append(item.getCategoryCode());
            builder.append(SEPARATOR);
            builder.append(item.getSourceUnitCode());
            builder.append(SEPARATOR);
            builder.append(item.getTargetUnitCode());
        }
        PreferenceUtils.putString(context, PREF_KEY_FAVORITES, builder.toString());
    }

    /**
     * Items whose category code is no longer known are dropped from memory only; the next save
     * makes this permanent.
     */
    private void removeInvalid() {
        Iterator<FavoriteItem> iterator = getItems().listIterator();
        UnitRepository repository = UnitRepository.getInstance(context);

        while (iterator.hasNext()) {
            if (repository.findCategoryCopy(iterator.next().getCategoryCode()) == null) {
                iterator.remove();
            }
        }
    }

    public boolean containsItem(String categoryCode, String sourceUnitCode, String targetUnitCode) {
        FavoriteItem item = new FavoriteItem();
        item.setCategoryCode(categoryCode);
        item.setSourceUnitCode(sourceUnitCode);
        item.setTargetUnitCode(targetUnitCode);
        // Matches by the three codes through FavoriteItem.equals.
        return getItems().contains(item);
    }

    public boolean addItem(String categoryCode, String sourceUnitCode, String targetUnitCode) {
        FavoriteItem item = new FavoriteItem();
        item.setCategoryCode(categoryCode);
        item.setSourceUnitCode(sourceUnitCode);
        item.setTargetUnitCode(targetUnitCode);
        // Duplicates are rejected without saving, so a false return means nothing changed.
        if (getItems().contains(item)) { // already exists
            return false;
        } else {
            getItems().add(item);
            saveItems(getItems());
            return true;
        }
    }

    public void removeItem(String categoryCode, String sourceUnitCode, String targetUnitCode) {
        FavoriteItem item = new FavoriteItem();
        item.setCategoryCode(categoryCode);
        item.setSourceUnitCode(sourceUnitCode);
        item.setTargetUnitCode(targetUnitCode);
        // Saves even when no matching item existed.
        getItems().remove(item);
        saveItems(getItems());
    }

    public Category buildCategory(Context context) {
        Category category = new Category();
        category.setCode("favorites");
        // Priority holds the title string id and order holds the icon id, which the adapter loads
        // as a drawable.
        category.setPriority(R.string.ctg_favorites_title);
        category.setLabel(context.getResources().getString(category.getPriority()));
        category.setOrder(R.mipmap.ic_unit_converter_favorites);
        return category;
    }

    public void clearAll() {
        getItems().clear();
        saveItems(getItems());
    }

    void persist() {
        saveItems(getItems());
    }

    /**
     * Returns the live list; callers that change it must call persist or another saving method.
     */
    public ArrayList<FavoriteItem> getItems() {
        return items;
    }

    protected Writer createWriter() {
        return null;
    }

    public NoSuchFieldError placeholderField() {
        return null;
    }

    protected NoSuchFieldError createFieldError() {
        return null;
    }

    private NotSerializableException placeholderError() {
        return null;
    }

    private InvalidObjectException invalidError;

    private Writer writer;
}
