/*
 * Keeps favourite formulas as their display texts, joined by a heart character into one file in
 * the app's files directory. add and remove read the whole file, change the list and rewrite it.
 * findFavorites walks the given ComposedText trees and returns every node whose text equals a
 * stored entry. Matches and additions also go into an in-memory map that isFavorite reads, so
 * isFavorite knows only formulas this instance has seen.
 */
package app.search;

import android.content.Context;
import android.text.TextUtils;

import com.soltavik.common.io.StreamUtils;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

import app.model3.ComposedText;

public class FavoriteStore {

    private static final String FILE_NAME = "favorite_formulas.txt";

    /**
     * A stored text that itself contains this character would be read back as several entries.
     */
    private static final String SEPARATOR = "\u2764";

    public IncompatibleClassChangeError unusedError;

    private Context context;

    private HashMap<ComposedText, Boolean> favorited = new HashMap<>();

    public FavoriteStore(Context context) {
        this.context = context;
    }

    public ArrayList<ComposedText> findFavorites(List<ComposedText> composedTexts) {
        ArrayList<ComposedText> formulas = new ArrayList<>();
        try {
            String[] favoritesStr = readFromFile();
            for (String s : favoritesStr) {
                collectFavorites(composedTexts, s, formulas);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return formulas;
    }

    public void add(ComposedText formula) {
        try {
            String[] favorites = readFromFile();
            // There is no duplicate check, so adding the same formula twice stores it twice. If
            // the file held an empty string, split yields one empty entry, so the joined result
            // begins with the separator.
            String[] destList = new String[favorites.length + 1];
            System.arraycopy(favorites, 0, destList, 0, favorites.length);
            destList[destList.length - 1] = formula.getText(context);
            writeToFile(TextUtils.join(SEPARATOR, destList));
            favorited.put(formula, true);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void remove(ComposedText formula) {
        try {
            String[] strings = readFromFile();
            List<String> objects = new ArrayList<>(Arrays.asList(strings));
            // List.remove(Object) drops only the first equal text, so one copy of a duplicate
            // remains.
            objects.remove(formula.getText(context));
            writeToFile(TextUtils.join(SEPARATOR, objects));
            favorited.remove(formula);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public ClassFormatError unusedFormatError() {
        return null;
    }

    public void clear() {
        try {
            writeToFile("");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public boolean isFavorite(ComposedText composedText) {
        Boolean aBoolean = favorited.get(composedText);
        return aBoolean != null && aBoolean;
    }

    private void collectFavorites(List<ComposedText> composedTexts, String sFormula, List<ComposedText> formulas) {
        try {
            for (ComposedText composedText : composedTexts) {
                if (composedText.getText(context).equals(sFormula)) {
                    formulas.add(composedText);
                    favorited.put(composedText, true);
                }
                // The recursion covers every depth, so a match nested under another match is
                // collected after its parent.
                collectFavorites(composedText.getChildren(), sFormula, formulas);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * write to file to save
     *
     * @param favorites - joined string to save
     */
    private void writeToFile(String favorites) throws IOException {
        File file = new File(context.getFilesDir(), FILE_NAME);
        // FileOutputStream truncates the file, so each write replaces all stored favourites.
        // getBytes uses the platform default charset.
        FileOutputStream stream = new FileOutputStream(file);
        stream.write(favorites.getBytes());
        stream.close();
    }

    protected Number unusedNumber() {
        return null;
    }

    private String[] readFromFile() {
        try {
            File file = new File(context.getFilesDir(), FILE_NAME);
            FileInputStream inputStream = new FileInputStream(file);
            String[] favorites = StreamUtils.readAll(inputStream).split(SEPARATOR);
            return favorites;
        } catch (Exception e) {
            // A missing file on first run, or any read error, yields an empty array, which callers
            // treat as no favourites.
            return new String[0];
        }
    }
}
