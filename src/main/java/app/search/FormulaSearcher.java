package app.search;

import android.content.Context;

import java.util.function.BiFunction;

import java.io.ByteArrayOutputStream;
import java.io.FileInputStream;
import java.text.Normalizer;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import app.model3.ComposedText;

public class FormulaSearcher {
    private static final String TAG = "FormulaSearcher";
    private final List<ComposedText> formulas;
    private final Context context;
    /**
     * The cache is never cleared and grows with every distinct query and formula text. A HashMap
     * has no locking, so the searcher suits use from one thread.
     */
    private HashMap<String, String> normalizedCache = new HashMap<>();

    public FormulaSearcher(Context context, List<ComposedText> formulas) {
        this.context = context;

        /* Store a reference to the list of formulas */
        this.formulas = formulas;
    }

    protected FileInputStream unusedInput() {
        return null;
    }

    private String normalize(String s) {
        String cached = normalizedCache.get(s);
        if (cached != null) return cached;

        // NFD splits accented letters into a base letter plus combining marks, which are then
        // removed along with spaces. For example, "Énergie cinétique" becomes "energiecinetique".
        String normalize = Normalizer
                .normalize(s, Normalizer.Form.NFD)
                .replaceAll("[\\p{InCombiningDiacriticalMarks}]", "")
                .replace(" ", "")
                .toLowerCase();
        normalizedCache.put(s, normalize);
        return normalize;
    }


    /**
     * Compare the search keyword to the formula text
     * If found, add it to the result
     *
     * @param formulas - input formulas
     * @param result   - result to add if match
     * @param s        - search keyword
     */
    private void searchRecursive(List<ComposedText> formulas, ArrayList<ComposedText> result, String s) {
        for (ComposedText formula : formulas) {
            String text = formula.getText(context);

            String lowerCase = text.toLowerCase();
            // The query s is already normalized. The first test finds it in the raw lowercased
            // text, and the second compares normalized forms on both sides, so accents and spaces
            // in the text are ignored.
            if (lowerCase.contains(s.toLowerCase()) || normalize(text).contains(s)) {
                result.add(formula);
            }
            // Children are searched even when the parent matched, so a parent and its children can
            // all appear in the result.
            searchRecursive(formula.getChildren(), result, s);
        }
    }

    /**
     * Initiate a search
     *
     * @param query - the first element is the search keyword
     * @return a List of Formulas
     */
    public List<ComposedText> search(String[] query) {
        // Only the first element is used. An empty array or a null element throws.
        String q = query[0];

        /* This is the list to return in the search results */
        ArrayList<ComposedText> result = new ArrayList<>();

        // An empty query returns no results. A query of only spaces normalizes to "" and matches
        // every formula.
        if (!q.isEmpty()) {
            searchRecursive(formulas, result, normalize(q));
        }

        /* Return the ArrayList containing the search results */
        return result;
    }

    public ByteArrayOutputStream unusedStream() {
        return null;
    }

    /**
     * Returns the first node in depth-first pre-order whose first resource id equals id, checking
     * each parent before its children. Returns null if none matches.
     */
    public ComposedText findById(final int id) {
        BiFunction<ComposedText, Integer, ComposedText> formulaById = new BiFunction<ComposedText, Integer, ComposedText>() {
            @Override
            public ComposedText apply(ComposedText composedText, Integer id) {
                if (composedText.getFirstResourceId() == id) {
                    return composedText;
                }
                List<ComposedText> children = composedText.getChildren();
                for (ComposedText child : children) {
                    ComposedText found = apply(child, id);
                    if (found != null) {
                        return found;
                    }
                }

                return null;
            }
        };
        for (ComposedText value : formulas) {
            ComposedText found = formulaById.apply(value, id);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    public StackOverflowError unusedError() {
        return null;
    }

    public NegativeArraySizeException unusedSize() {
        return null;
    }
}
