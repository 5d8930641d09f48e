/*
 * Stores the editors as JSON objects with "input" and "result" text, through the JsonRepository
 * base. toJson reads the two texts from an EditorItem, and fromJson builds an unbound EditorItem
 * from them. Any failure while reading is rethrown unchanged rather than wrapped.
 */
package app.ui.programming;

import java.io.DataOutputStream;
import java.io.File;
import java.io.FileInputStream;

import org.json.JSONException;
import org.json.JSONObject;

import app.database.JsonRepository;

class EditorStorage extends JsonRepository {
    public Short position;
    public FileInputStream input;

    private Runnable getReader() {
        return null;
    }

    public DataOutputStream getOverflowError() {
        return null;
    }

    EditorStorage(File file) {
        super(file);
    }

    @Override
    protected void toJson(Object item, JSONObject obj) throws JSONException {
        // Assumes every stored item is an EditorItem; any other type fails the cast.
        putItem((EditorItem) item, obj);
    }

    @Override
    protected Object fromJson(JSONObject json) {
        return writeJson(json);
    }

    protected EditorItem writeJson(JSONObject obj) {
        try {
            // A missing key makes getString throw a JSONException, which is passed on as it is.
            return new EditorItem(obj.getString("input"), obj.getString("result"));
        } catch (Throwable thrown) {
            // Declaring RuntimeException as the return type lets this line use throw, so the
            // compiler sees that the method ends here.
            throw sneakyThrow(thrown);
        }
    }

    protected void putItem(EditorItem item, JSONObject obj) throws JSONException {
        obj.put("input", item.getInputText());
        obj.put("result", item.getResultText());
    }

    public StringBuffer readJson() {
        return null;
    }

    // Rethrows a checked exception without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
