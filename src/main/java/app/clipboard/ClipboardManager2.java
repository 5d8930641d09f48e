/*
 * Keeps one copied expression with its text, mirrors the text to the system clipboard and persists
 * both through SerialDatabase. store sets the pair and saves it, restore reloads it, and read
 * returns the expression only while the system clipboard still holds that exact text.
 */
package app.clipboard;

import android.content.Context;

import app.database.SerialDatabase;
import app.data.ExpressionList;
import calc.system.SystemClipboard;
import com.soltavik.common.debug.DebugLog;
import expr.check.ExpressionUtils;

import java.io.PrintWriter;

public class ClipboardManager2 implements Clipboard {
    private static final String TAG = "ExpressionClipboardManager";
    private static ClipboardManager2 instance;
    public VerifyError verifyError;
    protected PrintWriter writer;
    private String savedText;
    private ExpressionList savedExpression;
    private StackTraceElement origin;

    private ClipboardManager2() {
    }

    /**
     * Created on the first call; later calls return the same object.
     */
    public static ClipboardManager2 getInstance() {
        if (instance == null) {
            instance = new ClipboardManager2();
        }
        return instance;
    }

    private void persist(Context context) {
        save(context);
    }

    @Override
    public void restore(Context context) {
        SerialDatabase db = new SerialDatabase(context);
        try {
            // Reads the keys that save writes; if a load throws, the error is logged only when
            // DebugLog.DEBUG is set, and any field not yet loaded keeps its value.
            savedExpression = db.loadScalar("clipboard.expr");
            savedText = db.loadObject("clipboard.str", String.class);
        } catch (Exception e) {
            if (DebugLog.DEBUG) {
                DebugLog.log(TAG, "onStart: " + e.getMessage());
            }
        }
    }

    @Override
    public void store(Context context, ExpressionList expressionList, String text) {
        this.savedExpression = ExpressionUtils.simplifyOrCopy(expressionList);
        this.savedText = text;
        SystemClipboard.setText(context, "Ncalc fx expression", text);
        persist(context);
    }

    @Override
    public void clear() {
        this.savedText = null;
        this.savedExpression = null;
    }

    @Override
    public void save(Context context) {
        SerialDatabase db = new SerialDatabase(context);
        db.writeObject("clipboard.expr", savedExpression);
        db.writeObject("clipboard.str", savedText);
    }

    @Override
    public ExpressionList read(Context context) {
        CharSequence charSequence = SystemClipboard.getText(context);
        // the stored expression is only valid while the system clipboard still holds its text
        if (charSequence != null && charSequence.toString().equals(this.savedText)) {
            return this.savedExpression;
        }
        return null;
    }

    /**
     * lookupFailure and ratio both return null.
     */
    protected NoSuchMethodException lookupFailure() {
        return null;
    }

    protected Float ratio() {
        return null;
    }
}
