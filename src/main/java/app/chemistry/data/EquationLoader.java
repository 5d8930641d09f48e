/*
 * Turns JSON text into lists of AtomicElement or Equation objects. Each type follows the same
 * chain: load opens the file and hands the stream to read. read takes the whole stream as one
 * string through StreamUtils, parses it into an Expression and selects the top-level "atomic" or
 * "equations" object. parse then builds one model object per key of that object. The keys
 * themselves are dropped; each object's own "id" field identifies it.
 */
package app.chemistry.data;

import app.data.json.Expression;
import app.data.json.ExpressionException;
import com.soltavik.common.io.StreamUtils;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Iterator;

public class EquationLoader {
    public VerifyError error;

    /**
     * Every value under the given object must itself be an object, or getObject throws and no list
     * is returned. The list follows the expression's key iteration order, and an empty object
     * gives an empty list.
     */
    public static ArrayList<AtomicElement> parseAtomics(Expression value) throws ExpressionException {
        ArrayList<AtomicElement> result = new ArrayList<>();
        Iterator<String> iterator = value.keys();
        while (iterator.hasNext()) {
            String key = iterator.next();
            Expression entry = value.getObject(key);
            result.add(new AtomicElement(entry));
        }
        return result;
    }

    public static ArrayList<AtomicElement> loadAtomics(File file) throws ExpressionException, IOException {
        FileInputStream in = new FileInputStream(file);
        ArrayList<AtomicElement> result = readAtomics(in);
        in.close();
        return result;
    }

    /**
     * The whole stream is read into memory as one string before parsing starts. Only the "atomic"
     * section is used; any other top-level keys are ignored.
     */
    public static ArrayList<AtomicElement> readAtomics(InputStream value) throws ExpressionException, IOException {
        String str = StreamUtils.readString(value);
        Expression expression = new Expression(str);
        return parseAtomics(expression.getObject("atomic"));
    }

    /**
     * Same walk as parseAtomics, but each entry becomes an Equation. EquationsFragment reads these
     * from chemistry/data.json in the app's files directory.
     */
    public static ArrayList<Equation> parseEquations(Expression value) throws ExpressionException {
        ArrayList<Equation> result = new ArrayList<Equation>();
        Iterator<String> iterator = value.keys();
        while (iterator.hasNext()) {
            String key = iterator.next();
            Expression entry = value.getObject(key);
            result.add(new Equation(entry));
        }
        return result;
    }

    public static ArrayList<Equation> loadEquations(File file) throws ExpressionException, IOException {
        FileInputStream in = new FileInputStream(file);
        ArrayList<Equation> result = readEquations(in);
        in.close();

        return result;
    }

    public static ArrayList<Equation> readEquations(InputStream value) throws ExpressionException, IOException {
        String str = StreamUtils.readString(value);
        Expression expression = new Expression(str);
        return parseEquations(expression.getObject("equations"));
    }
}
