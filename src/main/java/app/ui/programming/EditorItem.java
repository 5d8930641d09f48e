/*
 * One code cell of the programming screen: an input editor, a result editor, a progress bar and
 * run, remove and clear buttons inside one card. An item is either built from saved text and bound
 * to its layout later through bindView, or bound at construction. Until it is bound, getInputText
 * and getResultText return the saved text. Running sends the input through the presenter's
 * executeTask and shows the answer or the error message in the result editor. Suggestion clicks
 * from the input's adapter pass through onItemSelected to the presenter.
 */
package app.ui.programming;

import android.content.Context;
import android.content.DialogInterface;
import android.graphics.drawable.ColorDrawable;
import android.os.AsyncTask;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.CardView;
import android.view.View;
import android.widget.ProgressBar;

import com.calculator.tool.fx350ex.R;
import com.calculator.tool.fx350ex.programming.console.view.ListEditorView;
import com.calculator.tool.fx350ex.view.calcbutton.TextButton;
import com.soltavik.ide.editor.theme.model.ExternalTheme;
import com.soltavik.ide.editor.view.CodeEditor;

import java.io.CharArrayReader;

import org.matheclipse.core.interfaces.IExpr;

import app.config2.AppSettings;
import app.math.rules.EvalFactory;
import app.suggest.SuggestionAdapter;
import function.DocumentFragments;
import function.doc.FunctionDocumentItem;

public class EditorItem implements SuggestionAdapter.OnSuggestionClickListener {
	public ClassCastException error;
	protected String content;
	public String text;
	private AppSettings settings;
	private CodeEditor resultEditor;
	private CodeEditor inputEditor;
	private View view;
	private ListEditorView programmingView;
	private EditorHost.EditorCallback presenter;
	private ProgressBar progressBar;
	private AsyncTask<Void, Void, IExpr> runningTask;
	private EvalFactory runner;
	private String initialResult;
	private String initialInput;
	private SuggestionAdapter adapter;

	/**
	 * Keeps the text of an unbound item; bindView copies it into the editors, and EditorStorage
	 * builds saved items through this constructor.
	 */
	EditorItem(String input, String result) {
		this.initialInput = input;
		this.initialResult = result;
	}

	public EditorItem(ListEditorView programmingView, View view) {
		bindView(programmingView, view);
	}

	/**
	 * Does nothing before bindView. An empty input is removed at once; otherwise an OK/Cancel
	 * dialog removes the item from programmingView only on OK.
	 */
	private void confirmDelete() {
		if (inputEditor == null || programmingView == null) {
			return;
		}
		if (inputEditor.getText().length() == 0) {
			programmingView.removeEditor(EditorItem.this);
			return;
		}
		AlertDialog.Builder builder = new AlertDialog.Builder(
				programmingView.getContext());
		builder.setMessage(R.string.message_config_delete);
		builder.setPositiveButton(R.string.ok, new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialog, int which) {
				programmingView.removeEditor(EditorItem.this);
				dialog.dismiss();
			}
		});
		builder.setNegativeButton(R.string.cancel, new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialog, int which) {
				dialog.dismiss();
			}
		});
		AlertDialog dialog = builder.create();
		dialog.show();
	}

	/**
	 * Needs bindView and setPresenter first, because presenter is used without a null check. A run
	 * still in progress is cancelled, so pressing Run again replaces the pending run.
	 */
	private void runCode() {
		if (resultEditor == null || inputEditor == null) {
			return;
		}
		if (this.runningTask != null) this.runningTask.cancel(true);
		if (this.resultEditor != null) this.resultEditor.setText("");
		if (this.progressBar != null) this.progressBar.setVisibility(View.VISIBLE);
		KeyboardListener.ResultCallback listener = new KeyboardListener.ResultCallback() {
			@Override
			public void onResult(IExpr result, String runner) {
				if (progressBar != null) progressBar.setVisibility(View.GONE);
				// String.valueOf turns a null result into the text "null".
				if (resultEditor != null)
					resultEditor.setText(String.valueOf(result));
			}

			@Override
			public void onError(Throwable e, String runner) {
				if (progressBar != null) progressBar.setVisibility(View.GONE);
				if (e != null && resultEditor != null)
					resultEditor.setText(e.getMessage());
			}
		};
		String input = inputEditor.getText().toString();
		this.runningTask = this.presenter.executeTask(getRunner(), listener, input);
		// The thread-pool executor lets runs from several items proceed side by side instead of
		// queueing on AsyncTask's serial executor.
		this.runningTask.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
	}

	private Context getContext() {
		if (this.inputEditor != null) return this.inputEditor.getContext();
		return null;
	}

	@Override
	public void onItemSelected(FunctionDocumentItem item) {
		if (presenter != null) presenter.onItemSelected(item);
	}

	/**
	 * Must be called before the run button is used.
	 */
	public void setPresenter(EditorHost.EditorCallback presenter) {
		this.presenter = presenter;
	}

	/**
	 * Requires a layout that holds edit_input, edit_result, progress_bar, btn_run, btn_remove,
	 * btn_clear, card_view, divider and divider2. The input editor is looked up before settings,
	 * since getContext reads it.
	 */
	public void bindView(ListEditorView programmingView, View view) {
		this.programmingView = programmingView;
		this.view = view;
		inputEditor = view.findViewById(R.id.edit_input);
		inputEditor.getDocument().setLanguage("mathematica");
		resultEditor = view.findViewById(R.id.edit_result);
		progressBar = view.findViewById(R.id.progress_bar);
		progressBar.setVisibility(View.GONE);
		settings = AppSettings.getInstance(getContext());

		// The buttons, the card and both dividers take their colours from the input editor's
		// theme.
		ExternalTheme externalTheme = inputEditor.getEditorTheme();

		TextButton btnRun = view.findViewById(R.id.btn_run);
		TextButton btnRemove = view.findViewById(R.id.btn_remove);
		btnRun.setTextColor(externalTheme.getForegroundColor());
		btnRemove.setTextColor(externalTheme.getForegroundColor());
		CardView cardView = view.findViewById(R.id.card_view);
		cardView.setCardBackgroundColor(externalTheme.getBackgroundColor());
		view.findViewById(R.id.divider).setBackgroundDrawable(
				new ColorDrawable(externalTheme.getDividerStyle().getColor()));
		view.findViewById(R.id.divider2).setBackgroundDrawable(
				new ColorDrawable(externalTheme.getDividerStyle().getColor()));

		btnRun.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				runCode();
			}
		});
		btnRemove.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				confirmDelete();
			}
		});
		view.findViewById(R.id.btn_clear).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				inputEditor.setText("");
				if (resultEditor != null) resultEditor.setText("");
				if (runningTask != null) runningTask.cancel(true);
			}
		});
		// Saved text is applied after the listeners are attached; a null initialResult leaves the
		// result editor as it was inflated.
		if (initialInput != null) inputEditor.setText(initialInput);
		if (initialResult != null && resultEditor != null)
			resultEditor.setText(initialResult);

		Context context = inputEditor.getContext();
		// Suggestions are built from the documentation items, and clicks on them come back to this
		// item.
		adapter = new SuggestionAdapter(context, android.R.layout.simple_list_item_1,
				DocumentFragments.getDocumentItems(context));
		adapter.setListener(EditorItem.this);
		inputEditor.setAdapter(adapter);
		inputEditor.setThreshold(2);
	}

	/**
	 * Built once and cached. Before bindView there are no settings, so the eval option defaults to
	 * true; a later change of the setting does not reach a runner that already exists.
	 */
	public EvalFactory getRunner() {
		if (runner == null) {
			runner = EvalFactory.create(settings != null ? settings.isEvalOptionEnabled() : true);
		}
		return runner;
	}

	/**
	 * Before bindView this returns the saved input, so an unbound item still keeps its text when
	 * it is saved.
	 */
	String getInputText() {
		if (inputEditor == null) return initialInput;
		return inputEditor.getText().toString();
	}

	String getResultText() {
		if (resultEditor == null) return initialResult;
		return resultEditor.getText().toString();
	}

	CodeEditor getInputEditor() {
		return inputEditor;
	}

	public EditorHost.EditorCallback getPresenter() {
		return presenter;
	}

	public View getView() {
		return view;
	}

	public Class getViewClass() {
		return null;
	}

	public CharArrayReader getReader() {
		return null;
	}
}
