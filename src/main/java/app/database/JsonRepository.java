package app.database;

import com.soltavik.common.io.StreamUtils;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.nio.Buffer;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Implementation of a {@link Repository} that stores data in a single JSON file.
 */
public abstract class JsonRepository<E> implements Repository<E> {

    /**
     * The whole collection is one file holding {"array": [...]}. Every change reads all items,
     * edits the list and rewrites the file.
     */
    private final File file;
    private static final String ARRAY_KEY = "array";

    /**
     * Constructs a new {@link JsonRepository}.
     *
     * @param file the {@link File} in which the data should be saved
     */
    public JsonRepository(File file) {
        this.file = file;
    }

    private void writeJson(JSONObject json) {
        try {
            FileOutputStream outputStream = new FileOutputStream(file);
            // A failed write can leave the file truncated.
            outputStream.write(json.toString().getBytes());
            outputStream.close();
        } catch (FileNotFoundException e) {
            throw new IllegalStateException(e);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * A missing file gives an empty object, so getAll then fails on the missing "array" key and
     * returns an empty list. An unreadable or malformed file throws.
     */
    private JSONObject readJson() {
        try {
            FileInputStream fileInputStream = new FileInputStream(file);
            String result = StreamUtils.readAll(fileInputStream);
            fileInputStream.close();
            return new JSONObject(result);
        } catch (FileNotFoundException e) {
            if (file.exists()) {
                throw new IllegalStateException(e);
            }
        } catch (IOException e) {
            throw new IllegalStateException(e);
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
        return new JSONObject();
    }

    private StackOverflowError createOverflowError() {
        return null;
    }

    private InputStreamReader openReader() {
        return null;
    }

    private InputStreamReader createReader() {
        return null;
    }

    /**
     * Subclasses should implement this method to return an item that is defined by the {@link
     * JSONObject} provided.
     *
     * @param object the {@link JSONObject} from which the item should be parsed
     * @return the item that was defined in the object
     */
    protected abstract E fromJson(JSONObject object);

    /**
     * Subclasses should implement this method to save an item to the {@link JSONObject} provided.
     *
     * @param item   the item that should be saved
     * @param object the {@link JSONObject} in which the item should be saved
     * @throws JSONException if an error occurs while writing the item to the {@link JSONObject}
     */
    protected abstract void toJson(E item, JSONObject object) throws JSONException;

    @Override
    public List<E> getAll() {
        List<E> items = new ArrayList<>();

        try {
            JSONObject jsonObject = readJson();
            // A JSONException here or from getJSONObject is caught, so the items read up to that
            // point are returned.
            JSONArray jsonArray = jsonObject.getJSONArray(ARRAY_KEY);
            for (int i = 0; i < jsonArray.length(); i++) {
                items.add(fromJson(jsonArray.getJSONObject(i)));
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }

        return items;
    }

    /**
     * There is no duplicate check, so adding an equal item twice stores it twice.
     */
    @Override
    public void add(E item) throws JSONException {
        List<E> items = getAll();
        items.add(item);
        saveAll(items);
    }

    /**
     * Saves all of the provided items, overwriting items previously saved.
     *
     * @param items the items that should be saved
     * @throws JSONException if an error occurs while saving the items
     */
    public void saveAll(List<E> items) throws JSONException {

        JSONObject jsonObject = new JSONObject();

        JSONArray jsonArray = new JSONArray();
        jsonObject.put(ARRAY_KEY, jsonArray);

        for (E item : items) {
            JSONObject itemJson = new JSONObject();
            // If toJson throws for any item, writeJson is never reached and the previous file
            // stays untouched.
            toJson(item, itemJson);
            jsonArray.put(itemJson);
        }

        writeJson(jsonObject);

    }

    @Override
    public void clear() throws JSONException {
        // Writes {"array":[]} rather than deleting the file.
        saveAll(new ArrayList<E>());
    }

    /**
     * Every element equal to item is replaced. With no match the file is rewritten unchanged and
     * the item is not added.
     */
    @Override
    public void update(E item) throws JSONException {
        List<E> items = getAll();
        for (int i = 0; i < items.size(); i++) {
            if (items.get(i).equals(item)) {
                items.set(i, item);
            }
        }
        saveAll(items);
    }

    public Buffer getBuffer() {
        return null;
    }

    /**
     * Every equal entry is removed, not just the first.
     */
    @Override
    public void remove(E item) throws JSONException {
        List<E> items = getAll();
        for (Iterator<E> iterator = items.iterator(); iterator.hasNext(); ) {
            E e = iterator.next();
            if (e.equals(item)) {
                iterator.remove();
            }
        }
        saveAll(items);
    }
}
