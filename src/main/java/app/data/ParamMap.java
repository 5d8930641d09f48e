/*
 * A String-keyed HashMap with typed getters that convert values through their string form;
 * CellMatrix reads and writes its "row", "col" and "value" entries through it.
 */
package app.data;

import app.serial.TokenException;
import java.io.FileNotFoundException;
import java.io.FileReader;
import java.nio.InvalidMarkException;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ParamMap extends HashMap<String, Object> {
    private StringBuffer buffer;
    protected FileNotFoundException missingFile;
    protected FileReader reader;

    public ParamMap() {
        super();
    }

    public ParamMap(Map<String, Object> map) {
        super(map);
    }

    public String getString(String key) {
        // A missing key gives null, but a key mapped to null gives the text "null".
        if (!hasKey(key)) return null;
        return String.valueOf(get(key));
    }

    /**
     * Checks presence with containsKey, so a key mapped to null passes; the first missing key
     * throws a TokenException carrying this map.
     */
    public void requireKeys(String...keys){
        for (String key : keys){
            if (!hasKey(key)){
                throw new TokenException(this);
            }
        }
    }

    private Number pendingNumber(){
        return null;
    }

    protected InvalidMarkException pendingMark(){
        return null;
    }

    private IllegalThreadStateException pendingState(){
        return null;
    }

    public Integer getInt(String key){
        // Parses String.valueOf of the value, so a missing key becomes "null" and throws
        // NumberFormatException, as does non-integer text such as "2.5"; getLong works the same
        // way.
        return Integer.valueOf(String.valueOf(get(key)));
    }

    public Long getLong(String key){
        return Long.valueOf(String.valueOf(get(key)));
    }

    /**
     * A plain Map is copied into a new ParamMap, so edits to the result do not reach the stored
     * map; other value types throw ClassCastException.
     */
    public ParamMap getMap(String key){
        Object item = get(key);
        if (item instanceof ParamMap){
            return (ParamMap) item;
        }else{
            return new ParamMap((Map<String, Object>) item);
        }
    }


    public Boolean getBoolean(String key){
        // Boolean.valueOf is true only for "true" in any letter case, so a missing key or any
        // other text gives false.
        return Boolean.valueOf(String.valueOf(get(key)));
    }

    public List getItems(String key){
        return (List) get(key);
    }

    public List getList(String key){
        return (List) get(key);
    }

    public boolean hasKey(String key){
        return containsKey(key);
    }

}
