/*
 * Each run goes through an AsyncTask from executeTask, which evaluates the input with the given
 * EvalFactory's parse off the main thread. onPostExecute then logs the run to the console history,
 * marks a syntax error's line and calls the caller's callback, in that order. The editors are
 * reached only through the ListEditorView passed in, which gets this object as its presenter in
 * the constructor. File opening and help pages run directly on the thread that calls them.
 */
package app.ui.programming;

import android.content.Context;
import android.net.Uri;
import android.os.AsyncTask;
import android.widget.Toast;

import com.calculator.tool.fx350ex.programming.ProgrammingActivity;
import com.calculator.tool.fx350ex.programming.console.view.ListEditorView;
import com.soltavik.common.io.StreamUtils;
import com.soltavik.common.utils.ToastUtil;

import org.matheclipse.core.interfaces.IExpr;
import org.matheclipse.parser.client.SyntaxError;

import app.history3.KeyLabel;
import app.history3.model.HistoryList;
import app.math.rules.EvalFactory;
import function.DocumentFragments;
import function.doc.FunctionDocumentItem;

/**
 * The program screen's presenter, set on every editor of the list: it runs an editor's input in
 * the engine, writes each run to the console (its input with the result or the error), marks the
 * line of a syntax error in the editor that ran it, opens a picked text file in a new editor and
 * a function's help page.
 */
class KeyboardListener implements EditorHost.EditorCallback {
    private final ListEditorView editorView;
    private final Context context;

    KeyboardListener(ListEditorView editorView, Context context) {
        this.editorView = editorView;
        this.context = context;
        editorView.setPresenter(this);
    }

    /**
     * Called on the main thread with the input that was run.
     */
    interface ResultCallback {
        void onResult(IExpr result, String input);

        void onError(Throwable e, String input);
    }

    /**
     * Returns the task without starting it, so the caller must execute it. The error field carries
     * the failure from the background thread to onPostExecute.
     */
    @Override
    public AsyncTask<Void, Void, IExpr> executeTask(final EvalFactory evalFactory, final ResultCallback resultCallback, final String input) {
        return new AsyncTask<Void, Void, IExpr>() {
            private Throwable error;

            @Override
            protected IExpr doInBackground(Void... params) {
                // Throwable is caught rather than Exception, so errors thrown by the engine are
                // also reported as a failed run.
                try {
                    return evalFactory.parse(input);
                } catch (Throwable e) {
                    // The engine's syntax error comes wrapped: it is the one that tells the line
                    error = e.getCause() instanceof SyntaxError ? e.getCause() : e;
                    return null;
                }
            }

            @Override
            protected void onPostExecute(IExpr result) {
                HistoryList console = HistoryList.forName(ProgrammingActivity.CONSOLE_NAME);
                if (error == null) {
                    // A console entry takes the input, the result text and the error text; a
                    // success leaves the error empty.
                    console.add(new KeyLabel(input, String.valueOf(result), ""));
                    resultCallback.onResult(result, input);
                } else {
                    // String.valueOf turns a missing message into the text "null" instead of
                    // failing.
                    console.add(new KeyLabel(input, "", String.valueOf(error.getMessage())));
                    markError(input, error);
                    resultCallback.onError(error, input);
                }
            }
        };
    }

    /**
     * A syntax error names its line: it is marked in the editors that still hold the input.
     */
    private void markError(String input, Throwable error) {
        // Other failures carry no line, so no editor is marked.
        if (!(error instanceof SyntaxError)) return;
        for (EditorItem item : editorView.getAllEditors()) {
            // Editors are matched by text: one edited since the run is not marked, and every
            // editor holding the same text is.
            if (input.equals(item.getInputText())) {
                item.getInputEditor().markErrorLine(((SyntaxError) error).getRowIndex());
            }
        }
    }

    @Override
    public void onFileSelected(Uri uri) {
        try {
            String text = StreamUtils.readString(context.getContentResolver().openInputStream(uri));
            editorView.addEditor(new EditorItem(text, null));
        } catch (Exception e) {
            // Any failure to open or read the file shows its message and adds no editor.
            ToastUtil.showToast(context, e.getMessage(), Toast.LENGTH_SHORT);
        }
    }

    @Override
    public void onItemSelected(FunctionDocumentItem item) {
        DocumentFragments.open(context, item);
    }
}
