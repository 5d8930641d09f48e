/*
 * Wraps an org.json JSONArray and reads object and string elements by index, turning failures into
 * ExpressionException. Its constructor is package-private, so only Expression creates instances.
 */
package app.data.json;

import org.json.JSONArray;
import org.json.JSONException;

/**
 * A JSON array (over org.json).
 */
public class JsonArray {
    private final JSONArray array;

    JsonArray(JSONArray array) {
        this.array = array;
    }

    public int length() {
        return array.length();
    }

    /**
     * The object at the index.
     */
    public Expression get(int index) {
        try {
            // An index out of range, or an element that is not an object, throws
            // ExpressionException.
            return new Expression(array.getJSONObject(index));
        } catch (JSONException e) {
            throw new ExpressionException(e);
        }
    }

    public String getString(int index) {
        try {
            // An index out of range throws ExpressionException.
            return array.getString(index);
        } catch (JSONException e) {
            throw new ExpressionException(e);
        }
    }
}
