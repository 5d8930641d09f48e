/*
 * Hosts a scrollable list of code editors with a symbol keyboard and an options menu.
 * onViewCreated loads the saved editors, then appends an editor for the text passed through
 * newInstance. When no text was passed and the list is empty, it adds a factorial example on first
 * launch or a blank editor otherwise. Outside debug builds, AdGate can refuse every editor after
 * the first. Importing a text file asks for storage read permission, opens a picker and hands the
 * chosen Uri to a KeyboardListener.
 */
package app.ui.programming;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.support.v4.app.ActivityCompat;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import com.calculator.tool.fx350ex.R;
import com.calculator.tool.fx350ex.programming.EditorThemeActivity;
import com.calculator.tool.fx350ex.programming.ProgrammingActivity;
import com.calculator.tool.fx350ex.programming.console.view.ListEditorView;
import com.calculator.tool.fx350ex.settings.SettingsActivity;
import com.google.firebase.analytics.FirebaseAnalytics;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import app.ui.editor.EditorKeyboardFragment;
import app.converter.MenuHelper;
import com.soltavik.common.purchase.AdGate;
import com.soltavik.common.debug.DebugLog;

/**
 * Editor list persisted as programming.json in the app files directory; it is saved in onDestroyView and
 * rebuilt when the view is created.
 */
public class ProgrammingFragment extends EditorKeyboardFragment {
	private static final String TAG = "ProgrammingFragment";
	private static final String FILE_NAME = "programming.json";
	/**
	 * Request codes matched in onActivityResult and onRequestPermissionsResult.
	 */
	private static final int REQUEST_PICK_FILE = 1232;
	private static final int REQUEST_PERMISSION = 4444;
	private ListEditorView editorView;
	private ScrollView scrollView;
	/**
	 * The KeyboardListener made in onViewCreated; it receives the Uri of a picked file.
	 */
	private EditorHost.EditorCallback fileCallback;

	/**
	 * Works on a copy of the editor list while removing, then adds what the storage reads.
	 */
	private void reloadEditors() {
		try {
			ArrayList<EditorItem> editors = new ArrayList<>(editorView.getAllEditors());
			for (EditorItem item : editors) {
				editorView.removeEditor(item);
			}
			List<EditorItem> loadedEditors = getStorage().getAll();
			for (EditorItem item : loadedEditors) {
				editorView.addEditor(item);
			}
		} catch (Exception e) {
			// A file that can't be read is moved aside, so saving the editors does not overwrite it.
			File file = new File(getContext().getFilesDir(), FILE_NAME);
			file.renameTo(new File(file.getPath() + ".bak"));
			e.printStackTrace();
		}
	}

	/**
	 * Creates a fresh EditorStorage on the same file for each call, so no repository state is kept
	 * between a load and a save.
	 */
	private EditorStorage getStorage() {
		File file = new File(getContext().getFilesDir(), FILE_NAME);
		return new EditorStorage(file);
	}

	/**
	 * Requires the host activity to be a ProgrammingActivity; with any other host the cast throws.
	 */
	private void onNewLimitReached() {
		((ProgrammingActivity) getActivity())
				.onEditorLimitReached();
	}

	/**
	 * Returns false after starting the permission request; the import resumes in
	 * onRequestPermissionsResult once permission is granted.
	 */
	private boolean checkStoragePermission() {
		int permission = ActivityCompat.checkSelfPermission(getContext(),
				Manifest.permission.READ_EXTERNAL_STORAGE);
		if (permission != PackageManager.PERMISSION_GRANTED) {
			requestPermissions(new String[]{Manifest.permission.READ_EXTERNAL_STORAGE},
					REQUEST_PERMISSION);
			return false;
		}
		return true;
	}

	/**
	 * onViewCreated reads the text back under the same key and adds it as an extra editor.
	 */
	public static ProgrammingFragment newInstance(String content) {
		Bundle args = new Bundle();
		args.putString("com.calculator.tool.fx350ex.programming.ProgrammingActivity.EXTRA_INPUT", content);
		ProgrammingFragment fragment = new ProgrammingFragment();
		fragment.setArguments(args);
		return fragment;
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		return inflater.inflate(R.layout.fragment_programming, container, false);
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Only a successful pick from this fragment's picker, carrying data and a Uri, reaches
		// fileCallback.
		if (requestCode == REQUEST_PICK_FILE && resultCode == Activity.RESULT_OK && data != null) {
			Uri uri = data.getData();
			if (uri != null && this.fileCallback != null) {
				this.fileCallback.onFileSelected(uri);
			}
		}
	}

	/**
	 * Starts the text-file import. On API 16 and up it first needs storage read permission; the
	 * picker accepts any MIME type.
	 */
	private void createNumberError() {
		if (Build.VERSION.SDK_INT >= 16) {
			if (!checkStoragePermission()) {
				return;
			}
		}
		Intent readFileIntent = new Intent();
		readFileIntent.setType("*/*");
		readFileIntent.setAction(Intent.ACTION_GET_CONTENT);
		startActivityForResult(readFileIntent, REQUEST_PICK_FILE);
	}

	@Override
	public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
		super.onRequestPermissionsResult(requestCode, permissions, grantResults);
		// Only the first result is checked, since a single permission is requested.
		if (requestCode == REQUEST_PERMISSION
				&& grantResults.length > 0
				&& grantResults[0] == PackageManager.PERMISSION_GRANTED) {
			createNumberError();
		}
	}

	@Override
	public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
		// Tinting runs after inflation, so it also covers the items just added.
		inflater.inflate(R.menu.menu_programming, menu);
		super.onCreateOptionsMenu(menu, inflater);
		MenuHelper.tintMenu(getContext(), menu);
	}

	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		editorView = view.findViewById(R.id.list_editor_view);
		scrollView = view.findViewById(R.id.scroll_view);
		// editorView must be found first, because the listener is built around it.
		this.fileCallback = new KeyboardListener(editorView,
				getContext());
		LinearLayout containerSymbol = view.findViewById(R.id.container_symbol);
		setupKeyRows(containerSymbol, view);

		// Saved editors load before the passed input is added, so the new editor comes last.
		reloadEditors();
		if (getArguments() != null && getArguments().getString("com.calculator.tool.fx350ex.programming.ProgrammingActivity.EXTRA_INPUT") != null) {
			String input = getArguments().getString("com.calculator.tool.fx350ex.programming.ProgrammingActivity.EXTRA_INPUT");
			editorView.addEditor(new EditorItem(input, null));
		} else if (editorView.getAllEditors().isEmpty()) {
			boolean firstLaunch = isFirstLaunch();
			if (firstLaunch) {
				// The stored result 3628800 is 10!, the product 1·2·…·10 that the loop computes
				// for fac(10).
				EditorItem example = new EditorItem("fac(n_) := Module({k, p}, p = 1; For(k = 1, k <= n, ++k, p *= k); p);\n" +
						"fac(10)",
						"3628800");
				editorView.addEditor(example);
			} else {
				createLookupError();
			}
		}
	}

	/**
	 * Returns true once: the first call reads the default true and writes false, so every later
	 * call gets false.
	 */
	private boolean isFirstLaunch() {
		SharedPreferences pref = PreferenceManager.getDefaultSharedPreferences(getContext());
		boolean result = pref.getBoolean("programming_first_launcher", true);
		pref.edit().putBoolean("programming_first_launcher", false).apply();
		return result;
	}

	@Override
	public boolean onOptionsItemSelected(final MenuItem item) {
		switch (item.getItemId()) {
			case R.id.action_new:
				FirebaseAnalytics.getInstance(getContext())
						.logEvent("programming_click_new_editor", new Bundle());
				createLookupError();
				return true;
			case R.id.action_import_text_file:
				FirebaseAnalytics.getInstance(getContext())
						.logEvent("programming_import_text_file", new Bundle());
				createNumberError();
				return true;
			case R.id.action_setting:
				FirebaseAnalytics.getInstance(getContext())
						.logEvent("programming_open_settings", new Bundle());
				Intent intent = new Intent(getContext(),
						SettingsActivity.class);
				// Settings is started from the activity, so its result goes to the activity rather
				// than to this fragment.
				intent.putExtra("extra_page", 6);
				getActivity().startActivityForResult(intent, 0);
				return true;
			case R.id.action_change_theme:
				FirebaseAnalytics.getInstance(getContext())
						.logEvent("programming_change_editor_theme", new Bundle());
				Intent changThemeIntent = new Intent(getContext(),
						EditorThemeActivity.class);
				getActivity().startActivityForResult(changThemeIntent, 0);
				return true;
		}
		return super.onOptionsItemSelected(item);
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Without this call, onCreateOptionsMenu and onOptionsItemSelected are not called for this
		// fragment.
		setHasOptionsMenu(true);
	}

	@Override
	public void onDestroyView() {
		// Saves before super, while editorView still holds the editors.
		saveEditors();
		super.onDestroyView();
	}

	/**
	 * Writes every current editor to programming.json; a failure is only printed and is not
	 * reported further.
	 */
	private void saveEditors() {
		DebugLog.log(TAG, "saveData() called");
		try {
			EditorStorage editorStorage = getStorage();
			List<EditorItem> list = editorView.getAllEditors();
			editorStorage.saveAll(list);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Adds an empty editor at the end of the list; the New action uses it, and so does
	 * onViewCreated when nothing was loaded.
	 */
	public void createLookupError() {
		int currentNumberOfEditors = editorView.getAllEditors().size();
		// Debug builds skip the limit. Otherwise, with one or more editors and AdGate limited, no
		// editor is added.
		if (!DebugLog.DEBUG) {
			if (currentNumberOfEditors >= 1) {
				if (AdGate.isLimited(getContext())) {
					onNewLimitReached();
					return;
				}
			}
		}
		final EditorItem editor = editorView.addEditor(new EditorItem("", null));
		// Scrolls to the bottom, then focuses the new editor's input 300 ms later so the
		// scroll can run first. A null editor is skipped.
		scrollView.fullScroll(View.FOCUS_DOWN);
		scrollView.postDelayed(new Runnable() {
			@Override
			public void run() {
				if (editor != null && editor.getInputEditor() != null) {
					editor.getInputEditor().requestFocus();
				}
			}
		}, 300);
	}
}
