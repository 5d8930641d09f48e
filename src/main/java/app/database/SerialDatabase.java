/*
 * Saves and restores the calculator's scalar, matrix, vector and statistics variables as files in
 * the app's private storage. saveAll and restoreAll visit the four groups in the same order and
 * are synchronized on this instance. Writes catch and log their own failures, while reads throw;
 * each restore step wraps every variable in its own try, so one bad file leaves just that variable
 * at its current value.
 */
package app.database;

import android.content.Context;

import app.calc.stats.StatCommandFactory;
import app.data.CellMatrix;
import app.data.ExpressionList;
import calc.matrix.node.MatrixVariables;
import calc.vector.VectorTokens;
import expr.check.ExpressionReader;
import com.soltavik.common.debug.DebugLog;
import com.soltavik.common.io.StreamUtils;
import math.symbolic.core.AbstractExpression;
import math.symbolic.core.VariableRegistry;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.OutputStream;
import java.util.Map;

/**
 * Keeps one file per calculator variable under filesDir/vars. ExpressionList and CellMatrix are
 * written as text through ExpressionReader, and anything else through Java serialization.
 */
public class SerialDatabase {
    private static final String TAG = "JavaSerialDatabase";

    private final Context context;

    /**
     * Matrix file names; saveMatrices and restoreMatrices must pair each variable with the same
     * name, or a restore reads another variable's data.
     */
    private static final String MATRIX_A_FILE = "mat_a.ncalc";
    private static final String MATRIX_B_FILE = "mat_b.ncalc";
    private static final String MATRIX_C_FILE = "mat_c.ncalc";
    private static final String MATRIX_D_FILE = "mat_d.ncalc";
    private static final String MATRIX_ANS_FILE = "mat_ans.ncalc";

    private static final String VECTOR_A_FILE = "vec_a.ncalc";
    private static final String VECTOR_B_FILE = "vec_b.ncalc";
    private static final String VECTOR_C_FILE = "vec_c.ncalc";
    /**
     * The extension is only part of the name: readValue chooses the format from the requested
     * class, so this file is read as CellMatrix text like the other vectors.
     */
    private static final String VECTOR_D_FILE = "vec_d.class";
    private static final String VECTOR_ANS_FILE = "vec_ans.ncalc";

    /**
     * Statistics files, read back through loadMatrix and so parsed as CellMatrix text.
     */
    private static final String STAT_1_FILE = "stat_1.class";
    private static final String STAT_2_FILE = "stat_2.class";

    /**
     * A scalar's file name is VAR_PREFIX + name + CLASS_SUFFIX, so a variable named X uses
     * var_X.class in both save and restore.
     */
    private static final String CLASS_SUFFIX = ".class";
    private static final String VAR_PREFIX = "var_";

    private static final String VARS_DIR = "vars" + File.separator;

    public SerialDatabase(Context context) {
        this.context = context;
    }

    /**
     * Chooses the format from the requested class, not from the file: ExpressionList as JSON text,
     * CellMatrix as matrix text, anything else by Java deserialization. The text paths read the
     * whole stream, so each file holds exactly one value, and the casts are unchecked, so a
     * mismatched type surfaces only where the caller uses the result.
     */
    private <T> T readValue(InputStream inputStream, Class<T> clazz) throws IOException, ClassNotFoundException {
        if (clazz.equals(ExpressionList.class)) {
            String expr = StreamUtils.readAll(inputStream);
            return (T) ExpressionReader.fromJson(expr);

        } else if (clazz.equals(CellMatrix.class)) {
            String expr = StreamUtils.readAll(inputStream);
            return (T) ExpressionReader.parseMatrix(expr);
        } else {
            ObjectInputStream s = null;
            s = new ObjectInputStream(inputStream);
            T result = (T) s.readObject();
            s.close();
            return result;
        }
    }

    /**
     * Mirrors readValue: the instanceof checks pick the same three formats, so a saved value loads
     * only when read back with its own class. Text is encoded with the platform default charset.
     */
    private void writeValue(OutputStream outputStream, Object value) throws IOException {
        if (value instanceof ExpressionList) {
            String out = ExpressionReader.serializeList((ExpressionList) value);
            outputStream.write(out.getBytes());
        } else if (value instanceof CellMatrix) {
            String out = ExpressionReader.serializeMatrix((CellMatrix) value);
            outputStream.write(out.getBytes());
        } else {
            ObjectOutputStream s = new ObjectOutputStream(outputStream);
            s.writeObject(value);
            s.flush();
            s.close();
        }
    }

    /**
     * Creates filesDir/vars on every call if it is missing, so a first save has somewhere to
     * write; the result of mkdirs is not checked. The parameter is a file name within that
     * directory.
     */
    private File getFile(String dir) {
        File filesDir = context.getFilesDir();
        File varDir = new File(filesDir, VARS_DIR);
        varDir.mkdirs();

        File output = new File(varDir, dir);
        return output;
    }

    private void saveSingleVariables() {
        if (DebugLog.DEBUG) DebugLog.log(TAG, "saveSingleVariable() called");

        for (Map.Entry variables : VariableRegistry.entries()) {
            // Keys are cast to String; an entry keyed A is written to var_A.class.
            String filename = VAR_PREFIX + (String) variables.getKey() + CLASS_SUFFIX;
            writeObject(filename, variables.getValue());
        }
    }

    private void saveStatVariables() {
        writeObject(STAT_1_FILE, StatCommandFactory.createSingleVarToken().getMatrix());
        writeObject(STAT_2_FILE, StatCommandFactory.createPairedVarToken().getMatrix());
    }

    /**
     * Each token is restored in its own try, so a missing or unreadable file leaves that token
     * unchanged while the other still loads.
     */
    private void restoreStatVariables() {
        try {
            StatCommandFactory.createSingleVarToken()
                    .setAssociativity(loadMatrix(STAT_1_FILE));
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            StatCommandFactory.createPairedVarToken()
                    .setAssociativity(loadMatrix(STAT_2_FILE));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void restoreSingleVariables() {
        // Restores by VARIABLE_NAMES, while saving walks VariableRegistry.entries(); a listed name
        // with no file only prints a stack trace and keeps its value.
        for (String varName : VariableRegistry.VARIABLE_NAMES) {
            AbstractExpression c = VariableRegistry.getVariable(varName);
            try {
                // If loadScalar throws, assign is never called.
                c.assign(loadScalar(VAR_PREFIX + varName + CLASS_SUFFIX));
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Each newVector call returns a token bound to a shared static matrix in VectorTokens, so
     * setAssociativity here updates the stored vector, not just a temporary token.
     */
    private void restoreVectorVariables() {
        try {
            VectorTokens.newVectorA().setAssociativity(loadMatrix(VECTOR_A_FILE));
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            VectorTokens.newVectorB().setAssociativity(loadMatrix(VECTOR_B_FILE));
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            VectorTokens.newVectorC().setAssociativity(loadMatrix(VECTOR_C_FILE));
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            VectorTokens.newVectorD().setAssociativity(loadMatrix(VECTOR_D_FILE));
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            VectorTokens.newVectorAns().setAssociativity(loadMatrix(VECTOR_ANS_FILE));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Scalars are stored as ExpressionList, so this takes readValue's JSON text path.
     */
    public ExpressionList loadScalar(String filename) {
        return loadObject(filename, ExpressionList.class);
    }

    /**
     * Rethrows any failure, a missing file included, unchanged through sneakyThrow, so callers
     * receive the original checked exception though none is declared.
     */
    public <T> T readFromFile(File input, Class<T> clazz) {
        try {
            FileInputStream fileInputStream = new FileInputStream(input);
            T result = readValue(fileInputStream, clazz);
            fileInputStream.close();
            return result;
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    public <T> T loadObject(String filename, Class<T> clazz) {
        File input = getFile(filename);
        return readFromFile(input, clazz);
    }

    /**
     * save all variables
     */
    public synchronized void saveAll() {
        if (DebugLog.DEBUG) DebugLog.log(TAG, "saveAllVariable() called");

        // Same group order as restoreAll: scalars, matrices, vectors, statistics.
        saveSingleVariables();
        saveMatrices();
        saveVectors();
        saveStatVariables();
    }

    /**
     * Like writeObject but for an explicit File; failures print a stack trace every time instead
     * of logging only under DebugLog.DEBUG.
     */
    public void writeToFile(File output, Object value) {
        try {
            FileOutputStream fileOutput = new FileOutputStream(output);
            writeValue(fileOutput, value);
            fileOutput.close();
        } catch (Exception exception) {
            exception.printStackTrace();
        }
    }

    public void writeObject(String filename, Object value) {
        try {
            // Opening the stream truncates any existing file, and a failure is at most logged and
            // never reported to the caller.
            FileOutputStream fileOutput = new FileOutputStream(getFile(filename));
            writeValue(fileOutput, value);
            fileOutput.close();
        } catch (Exception exception) {
            if (DebugLog.DEBUG) DebugLog.log(TAG, "writeObject: Write failed", exception);
        }
    }

    /**
     * Returns loadObject's result as is, null included; a missing or unreadable file throws rather
     * than returning null.
     */
    public CellMatrix loadMatrix(String filename) {
        CellMatrix m = loadObject(filename, CellMatrix.class);
        if (m != null) {
            return m;
        } else {
            return null;
        }
    }

    public synchronized void restoreAll() {
        if (DebugLog.DEBUG) DebugLog.log(TAG, "restoreAlLVariable() called");

        restoreSingleVariables();
        restoreMatrices();
        restoreVectorVariables();
        restoreStatVariables();
    }

    void saveMatrices() {
        if (DebugLog.DEBUG) DebugLog.log(TAG, "saveMatrixVariable() called");

        // A second instance on the same Context resolves the same vars directory, so the files
        // match those this instance reads.
        SerialDatabase db = new SerialDatabase(context);
        db.writeObject(MATRIX_A_FILE, MatrixVariables.newMatrixA().getMatrix());
        db.writeObject(MATRIX_B_FILE, MatrixVariables.newMatrixB().getMatrix());
        db.writeObject(MATRIX_C_FILE, MatrixVariables.newMatrixC().getMatrix());
        db.writeObject(MATRIX_D_FILE, MatrixVariables.newMatrixD().getMatrix());
        db.writeObject(MATRIX_ANS_FILE, MatrixVariables.newMatrixAnswer().getMatrix());
    }

    void saveVectors() {
        if (DebugLog.DEBUG) DebugLog.log(TAG, "saveVectorVariable() called");

        SerialDatabase db = new SerialDatabase(context);
        db.writeObject(VECTOR_A_FILE, VectorTokens.newVectorA().getMatrix());
        db.writeObject(VECTOR_B_FILE, VectorTokens.newVectorB().getMatrix());
        db.writeObject(VECTOR_C_FILE, VectorTokens.newVectorC().getMatrix());
        db.writeObject(VECTOR_D_FILE, VectorTokens.newVectorD().getMatrix());
        db.writeObject(VECTOR_ANS_FILE, VectorTokens.newVectorAns().getMatrix());
    }

    void restoreMatrices() {
        try {
            MatrixVariables.newMatrixA().setAssociativity(loadMatrix(MATRIX_A_FILE));
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            MatrixVariables.newMatrixB().setAssociativity(loadMatrix(MATRIX_B_FILE));
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            MatrixVariables.newMatrixC().setAssociativity(loadMatrix(MATRIX_C_FILE));
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            MatrixVariables.newMatrixD().setAssociativity(loadMatrix(MATRIX_D_FILE));
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            MatrixVariables.newMatrixAnswer().setAssociativity(loadMatrix(MATRIX_ANS_FILE));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    // rethrows checked exceptions without declaring them
    @SuppressWarnings("unchecked")
    private static <E extends Throwable> RuntimeException sneakyThrow(Throwable throwable) throws E {
        // The cast to E is erased at run time, so the throwable is thrown as is, checked or not;
        // the RuntimeException return type lets callers write throw sneakyThrow(t).
        throw (E) throwable;
    }
}
