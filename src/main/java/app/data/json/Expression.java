/*
 * Wraps an org.json JSONObject. Typed getters turn every JSONException into the unchecked
 * ExpressionException. getObject, getJsonArray and getField wrap nested objects and arrays in
 * Expression and JsonArray. toMap instead builds a plain tree of ParamMaps, Lists and scalar
 * values, with JSON null becoming Java null. Instances are built from JSON text, from a map, or
 * inside this package from a JSONObject.
 */
package app.data.json;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import app.data.ParamMap;

/**
 * A JSON object (over org.json). Saved token lists, history entries and data files are read and
 * written through it; {@link #toMap()} gives the nested {@link ParamMap} form that the token
 * deserializer reads.
 */
public class Expression {
    private final JSONObject object;

    public Expression(String json) {
        try {
            // Malformed text surfaces as ExpressionException.
            this.object = new JSONObject(json);
        } catch (JSONException e) {
            throw new ExpressionException(e);
        }
    }

    /**
     * Nested maps become objects and lists become arrays.
     */
    public Expression(Map<String, Object> map) {
        this.object = new JSONObject(map);
    }

    /**
     * Package-private, used when wrapping nested objects here and in JsonArray.
     */
    Expression(JSONObject object) {
        this.object = object;
    }

    /**
     * The object as a ParamMap; nested objects become ParamMaps and arrays become Lists.
     */
    public ParamMap toMap() {
        return toParamMap(object);
    }

    public ParamMap parse() {
        return toMap();
    }

    public String getString(String key) {
        try {
            // A missing key, or a value that cannot be read as this type, throws
            // ExpressionException. The same holds for getInt.
            return object.getString(key);
        } catch (JSONException e) {
            throw new ExpressionException(e);
        }
    }

    public int getInt(String key) {
        try {
            return object.getInt(key);
        } catch (JSONException e) {
            throw new ExpressionException(e);
        }
    }

    public Expression getObject(String key) {
        try {
            return new Expression(object.getJSONObject(key));
        } catch (JSONException e) {
            throw new ExpressionException(e);
        }
    }

    public JsonArray getJsonArray(String key) {
        try {
            return new JsonArray(object.getJSONArray(key));
        } catch (JSONException e) {
            throw new ExpressionException(e);
        }
    }

    /**
     * The array stored under the key.
     */
    public JsonArray getNested(String key) {
        return getJsonArray(key);
    }

    /**
     * The value stored under the key: an Expression, a JsonArray, a String, a Number or a
     * Boolean.
     */
    public Object getField(String key) {
        try {
            // A JSON null comes back as Java null through wrap.
            return wrap(object.get(key));
        } catch (JSONException e) {
            throw new ExpressionException(e);
        }
    }

    public Iterator<String> keys() {
        return object.keys();
    }

    /**
     * The keys as an array; empty for an empty object.
     */
    public JsonArray names() {
        JSONArray names = object.names();
        // When the object has no keys, an empty array stands in for the null that names() can
        // return.
        return new JsonArray(names != null ? names : new JSONArray());
    }

    /**
     * The JSON text.
     */
    @Override
    public String toString() {
        return object.toString();
    }

    /**
     * Used by getField: objects and arrays are wrapped rather than converted, and JSON null
     * becomes null.
     */
    static Object wrap(Object value) {
        if (value instanceof JSONObject) return new Expression((JSONObject) value);
        if (value instanceof JSONArray) return new JsonArray((JSONArray) value);
        if (value == JSONObject.NULL) return null;
        return value;
    }

    /**
     * opt() never throws for keys from keys(), so conversion cannot fail. Recursion depth follows
     * the nesting.
     */
    private static ParamMap toParamMap(JSONObject object) {
        ParamMap map = new ParamMap();
        Iterator<String> keys = object.keys();
        while (keys.hasNext()) {
            String key = keys.next();
            map.put(key, toPlain(object.opt(key)));
        }
        return map;
    }

    /**
     * For example, [1, {"b": null}] becomes a List holding 1 and a ParamMap {b=null}.
     */
    static List<Object> toList(JSONArray array) {
        List<Object> list = new ArrayList<>();
        for (int i = 0; i < array.length(); i++) {
            list.add(toPlain(array.opt(i)));
        }
        return list;
    }

    /**
     * Unlike wrap, this returns only ParamMaps, Lists and scalar values, so the result holds no
     * org.json types.
     */
    private static Object toPlain(Object value) {
        if (value instanceof JSONObject) return toParamMap((JSONObject) value);
        if (value instanceof JSONArray) return toList((JSONArray) value);
        if (value == JSONObject.NULL) return null;
        return value;
    }
}
