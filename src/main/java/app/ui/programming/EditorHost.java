/*
 * Declares the two contracts around the code editors. EditorCallback runs evaluations, receives
 * picked file Uris and receives suggestion clicks. EditorManager adds, lists and removes
 * EditorItem objects, and hands a presenter to them. The outer class only has two fields and
 * accessors that return null.
 */
package app.ui.programming;

import android.net.Uri;
import android.os.AsyncTask;

import java.io.FilterReader;
import java.math.BigDecimal;
import java.util.ArrayList;

import org.matheclipse.core.interfaces.IExpr;

import app.math.rules.EvalFactory;
import app.suggest.SuggestionAdapter;

public class EditorHost {
    protected AssertionError error;
    protected BigDecimal value;

    private FilterReader getReader() {
        return null;
    }

    private Float getScore() {
        return null;
    }

    public ThreadLocal getThreadLocal() {
        return null;
    }

    public interface EditorCallback extends SuggestionAdapter.OnSuggestionClickListener {
        /**
         * Returns a task that has not been started yet; EditorItem.runCode starts it with
         * executeOnExecutor, and an AsyncTask can run only once.
         */
        AsyncTask<Void, Void, IExpr> executeTask(EvalFactory evalFactory, KeyboardListener.ResultCallback resultCallback, String str);

        void onFileSelected(Uri uri);
    }

    public interface EditorManager {
        /**
         * Callers use the returned item rather than the argument; createLookupError checks it for
         * null before focusing it.
         */
        EditorItem addEditor(EditorItem editorItem);

        ArrayList<EditorItem> getAllEditors();

        EditorItem getCurrentEditor();

        void removeEditor(EditorItem editorItem);

        void setPresenter(EditorCallback editorCallback);
    }
}
