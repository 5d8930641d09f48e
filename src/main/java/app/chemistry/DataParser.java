/*
 * Converts loosely typed JSON values from the chemistry data into an ArrayList or a HashMap. The
 * runtime type is checked first, so any other value, not only null, gives an empty collection
 * instead of an exception.
 */
package app.chemistry;

import app.data.json.Expression;
import app.data.json.JsonArray;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;

/**
 * Turns the list and map values of the chemistry data into plain collections. A missing (null)
 * value gives an empty collection.
 */
public class DataParser {

    /**
     * The strings of a JSON array, in order.
     */
    public static ArrayList<String> parseList(Object value) {
        ArrayList<String> list = new ArrayList<>();
        // instanceof is false for null and for every other type, so a value of the wrong shape is
        // not reported; it just gives an empty list.
        if (value instanceof JsonArray) {
            JsonArray array = (JsonArray) value;
            for (int i = 0; i < array.length(); i++) {
                list.add(array.getString(i));
            }
        }
        return list;
    }

    /**
     * The entries of a JSON object, each value as text.
     */
    public static HashMap<String, String> parseMap(Object value) {
        HashMap<String, String> map = new HashMap<>();
        // Keys go into a HashMap, so the object's entry order is not kept.
        if (value instanceof Expression) {
            Expression object = (Expression) value;
            Iterator<String> keys = object.keys();
            while (keys.hasNext()) {
                String key = keys.next();
                map.put(key, object.getString(key));
            }
        }
        return map;
    }
}
