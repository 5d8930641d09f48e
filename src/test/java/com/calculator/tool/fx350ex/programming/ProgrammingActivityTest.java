/*
 * Exercises ProgrammingActivity, the program editor, together with the screens it starts:
 * EditorThemeActivity, SettingsActivity, DocumentActivity and the system file picker. open()
 * builds the activity with an optional EXTRA_INPUT string and stores the controller, and every
 * helper reads that field, so after a restart they see the newest activity. Program runs, theme
 * loading and completions finish off the click, so waitUntil sleeps and idles the main looper
 * until a view state appears, then asserts the condition so a timeout fails the test rather than
 * passing silently. Lists are measured and laid out before their children are read, because
 * RecyclerView creates rows only during layout.
 */
package com.calculator.tool.fx350ex.programming;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v7.app.AlertDialog;
import android.support.v7.preference.PreferenceFragmentCompat;
import android.support.v7.preference.PreferenceScreen;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.style.ForegroundColorSpan;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManagerGlobal;
import android.widget.ListView;
import android.widget.TextView;

import app.feed.FeedItem;
import function.doc.FunctionDocumentItem;

import com.calculator.tool.fx350ex.R;
import com.calculator.tool.fx350ex.document.DocumentActivity;
import com.calculator.tool.fx350ex.main.MainActivity;
import com.calculator.tool.fx350ex.programming.console.view.ListEditorView;
import com.calculator.tool.fx350ex.settings.SettingsActivity;
import com.soltavik.ide.editor.text.style.ErrorSpan;
import com.soltavik.ide.editor.view.CodeEditor;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity.IntentForResult;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileWriter;
import java.nio.file.Files;
import java.util.List;
import java.util.function.BooleanSupplier;

/**
 * The program editor, opened as the share menu of the calculator's display opens it: runs, the
 * console, error lines, saved editors, the editor theme, new editors, the document tab, text files
 * and completions.
 */
@RunWith(RobolectricTestRunner.class)
public class ProgrammingActivityTest {
    /**
     * Replaced on each open(); the tests that restart destroy the old activity first, so the new
     * one must rebuild its editors from what was saved.
     */
    private ActivityController<ProgrammingActivity> controller;

    private ProgrammingActivity open(String input) {
        Intent intent = new Intent();
        // A null input leaves the extra out entirely, which differs from "": the restart test uses
        // null so the restored editors are not seeded from the intent.
        if (input != null) intent.putExtra(ProgrammingActivity.EXTRA_INPUT, input);
        controller = Robolectric.buildActivity(ProgrammingActivity.class, intent).setup();
        shadowOf(Looper.getMainLooper()).idle();
        return controller.get();
    }

    /** Runs the main looper until the condition holds, while work on other threads goes on. */
    private static void waitUntil(BooleanSupplier condition) throws InterruptedException {
        // Up to 6000 rounds of 10 ms, about a minute, idling the looper each round so work
        // finished on other threads reaches the views.
        for (int i = 0; i < 6000 && !condition.getAsBoolean(); i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(condition.getAsBoolean());
    }

    private View editor(int index) {
        // Editors are the ListEditorView's children in order, so index 0 is the first editor.
        return ((ListEditorView) controller.get().findViewById(R.id.list_editor_view)).getChildAt(index);
    }

    private CodeEditor input(int index) {
        return editor(index).findViewById(R.id.edit_input);
    }

    private String result(int index) {
        return ((TextView) editor(index).findViewById(R.id.edit_result)).getText().toString();
    }

    private int editorCount() {
        return ((ListEditorView) controller.get().findViewById(R.id.list_editor_view)).getChildCount();
    }

    /**
     * setText replaces whatever the editor held. Once the run button is clicked, the progress bar
     * turning GONE is what marks the run as finished.
     */
    private void run(int index, String program) throws InterruptedException {
        input(index).setText(program);
        editor(index).findViewById(R.id.btn_run).performClick();
        final View progress = editor(index).findViewById(R.id.progress_bar);
        waitUntil(() -> progress.getVisibility() == View.GONE);
    }

    private static <T extends View> T laidOut(T view) {
        view.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(5000, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, 1000, 5000);
        return view;
    }

    /**
     * Depth-first search that returns the first view of the requested type in child order, or null
     * when none is found.
     */
    private static <T extends View> T find(View view, Class<T> type) {
        if (type.isInstance(view)) return type.cast(view);
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                T found = find(((ViewGroup) view).getChildAt(i), type);
                if (found != null) return found;
            }
        }
        return null;
    }

    /** The console's last row as its input and its result or error. */
    private String lastConsoleRow() {
        // The console is the first RecyclerView under the view pager; it is laid out first so that
        // the row at the last adapter position exists as a child.
        RecyclerView console = laidOut(find(controller.get().findViewById(R.id.view_pager), RecyclerView.class));
        View row = console.getChildAt(console.getAdapter().getItemCount() - 1);
        TextView result = row.findViewById(R.id.txt_result);
        TextView error = row.findViewById(R.id.txt_error);
        // A row shows either its result or its error, so whichever text view is visible is
        // reported after " -> ".
        return ((TextView) row.findViewById(R.id.txt_input)).getText() + " -> "
                + (result.getVisibility() == View.VISIBLE ? result : error).getText();
    }

    private void clickMenuItem(int id) {
        // The shadow calls the activity's options-item handler with this id, and idling runs
        // anything that handler posted.
        shadowOf(controller.get()).clickMenuItem(id);
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void shareMenuOpensTheEditorWhoseRunShowsInTheConsole() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        main.findViewById(R.id.btn_one).performClick();
        assertTrue(main.findViewById(R.id.display_input).performLongClick());
        shadowOf(Looper.getMainLooper()).idle();
        List<View> windows = WindowManagerGlobal.getInstance().getWindowViews();
        ListView menu = find(windows.get(windows.size() - 1), ListView.class);
        for (int i = 0; i < menu.getAdapter().getCount(); i++) {
            // The item title must match exactly, as in the menu the display's long press shows.
            if ("Open in program editor".equals(((MenuItem) menu.getAdapter().getItem(i)).getTitle().toString())) {
                menu.performItemClick(null, i, menu.getAdapter().getItemId(i));
            }
        }
        Intent intent = shadowOf(main).getNextStartedActivity();
        assertEquals(ProgrammingActivity.class.getName(), intent.getComponent().getClassName());

        // The main screen's input, "1", travels as the EXTRA_INPUT string and becomes the first
        // editor's text.
        open(intent.getStringExtra(ProgrammingActivity.EXTRA_INPUT));
        assertEquals("1", input(0).getText().toString());
        run(0, "Expand((x+1)^2)");
        assertEquals("1+2*x+x^2", result(0));
        assertEquals("Expand((x+1)^2) -> 1+2*x+x^2", lastConsoleRow());
    }

    @Test
    public void syntaxErrorMarksItsLine() throws Exception {
        open("");
        run(0, "a=1;\nExpand((x+1)^2");
        Editable text = input(0).getText();
        ErrorSpan[] marks = text.getSpans(0, text.length(), ErrorSpan.class);
        assertEquals(1, marks.length);
        // The ErrorSpan covers exactly the text of the failing line, from its first character up
        // to the end of the program.
        assertEquals("Expand((x+1)^2", text.subSequence(text.getSpanStart(marks[0]), text.getSpanEnd(marks[0])).toString());
        assertTrue(result(0), result(0).startsWith("Syntax error in line: 2"));
        assertTrue(lastConsoleRow().startsWith("a=1;\nExpand((x+1)^2 -> Syntax error in line: 2"));

        // Editing the line takes the mark away
        text.append(")");
        // Appending the missing ")" to the marked line removes the span, so no error marks remain
        // in the editor.
        assertEquals(0, text.getSpans(0, text.length(), ErrorSpan.class).length);
    }

    @Test
    public void editorsAreKeptAcrossARestart() throws Exception {
        open("");
        // After the run, destroying the activity saves the editor's text and result, and
        // open(null) restores exactly one editor showing "120".
        run(0, "fac(n_) := n!;\nfac(5)");
        controller.pause().stop().destroy();

        open(null);
        assertEquals(1, editorCount());
        assertEquals("fac(n_) := n!;\nfac(5)", input(0).getText().toString());
        assertEquals("120", result(0));

        // a stored file that can't be read is moved aside, not overwritten on leaving
        File file = new File(controller.get().getFilesDir(), "programming.json");
        controller.pause().stop().destroy();
        String broken = "{\"array\":[{\"input\":\"fac(5)\"";
        try (FileWriter writer = new FileWriter(file)) {
            writer.write(broken);
        }
        open(null);
        controller.pause().stop().destroy();
        // Opening with the unreadable file and leaving again leaves its exact bytes in
        // programming.json.bak.
        assertEquals(broken, new String(Files.readAllBytes(new File(file.getPath() + ".bak").toPath())));
    }

    @Test
    public void choosingAnotherThemeRecoloursTheEditors() throws Exception {
        ProgrammingActivity activity = open("x+1");
        clickMenuItem(R.id.action_change_theme);
        // The theme menu item starts EditorThemeActivity for a result, which the shadow records
        // instead of launching.
        IntentForResult request = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(EditorThemeActivity.class.getName(), request.intent.getComponent().getClassName());

        EditorThemeActivity themes = Robolectric.buildActivity(EditorThemeActivity.class, request.intent).setup().get();
        // The theme list loads in the background, and the progress bar turning GONE means its rows
        // are ready.
        waitUntil(() -> themes.findViewById(R.id.progress_bar).getVisibility() == View.GONE);
        RecyclerView list = laidOut((RecyclerView) themes.findViewById(R.id.recycler_view));
        assertEquals(3, list.getAdapter().getItemCount());
        assertEquals("1. Dark", ((TextView) list.getChildAt(0).findViewById(R.id.txt_name)).getText().toString());
        list.getChildAt(0).findViewById(R.id.btn_select).performClick();
        assertTrue(themes.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(themes).getResultCode());

        // The editor is stopped before the result arrives and then restarted and resumed, the
        // order in which a stopped activity gets a result from another screen; the editors
        // recolour on this way back.
        controller.pause().stop();
        shadowOf(activity).receiveResult(request.intent, Activity.RESULT_OK, null);
        controller.restart().resume();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("x+1", input(0).getText().toString());
        // In "x+1", position 1 is the + operator and position 2 is the number 1, each checked for
        // its own colour span.
        assertEquals(0xFF202124, ((ColorDrawable) input(0).getBackground()).getColor());
        Editable text = input(0).getText();
        // the operator takes keyword.operator's colour, not keyword's; the number its own
        assertEquals(0xFF4DD0E1, text.getSpans(1, 2, ForegroundColorSpan.class)[0].getForegroundColor());
        assertEquals(0xFFF4A261, text.getSpans(2, 3, ForegroundColorSpan.class)[0].getForegroundColor());
    }

    @Test
    public void editorSettingsPageShowsTheThemeAndItsChoiceRecoloursTheEditors() throws Exception {
        ProgrammingActivity activity = open("x+1");
        clickMenuItem(R.id.action_setting);
        // The settings item also starts its screen for a result, the same as the theme item.
        IntentForResult request = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(SettingsActivity.class.getName(), request.intent.getComponent().getClassName());
        SettingsActivity settings = Robolectric.buildActivity(SettingsActivity.class, request.intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        PreferenceScreen page = ((PreferenceFragmentCompat) settings.getSupportFragmentManager()
                .findFragmentById(R.id.content)).getPreferenceScreen();
        // The first three preferences are font size, then one summarised as "4", then the editor
        // theme, whose summary shows the current choice.
        assertEquals("Font size", page.getPreference(0).getTitle().toString());
        assertEquals("16", page.getPreference(0).getSummary().toString());
        assertEquals("4", page.getPreference(1).getSummary().toString());
        assertEquals("Light", page.getPreference(2).getSummary().toString());

        page.getPreference(2).performClick();
        Intent themes = shadowOf(settings).getNextStartedActivity();
        assertEquals(EditorThemeActivity.class.getName(), themes.getComponent().getClassName());
        EditorThemeActivity chooser = Robolectric.buildActivity(EditorThemeActivity.class, themes).setup().get();
        waitUntil(() -> chooser.findViewById(R.id.progress_bar).getVisibility() == View.GONE);
        laidOut((RecyclerView) chooser.findViewById(R.id.recycler_view)).getChildAt(0)
                .findViewById(R.id.btn_select).performClick();

        // the settings screen returns no result; the editors take the dark theme all the same
        controller.pause().stop();
        // The settings screen answers RESULT_CANCELED, yet the background still changes, so the
        // recolouring does not depend on the result code.
        shadowOf(activity).receiveResult(request.intent, Activity.RESULT_CANCELED, null);
        controller.restart().resume();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(0xFF202124, ((ColorDrawable) input(0).getBackground()).getColor());
    }

    @Test
    public void newEditorIsAddedForPremiumUsersOnly() {
        open("1");
        // Without premium, the new-editor item leaves the count at one and shows the premium-only
        // message in a dialog.
        clickMenuItem(R.id.action_new);
        assertEquals(1, editorCount());
        assertEquals(controller.get().getString(R.string.feature_only_available_in_premium_version),
                ((TextView) ShadowDialog.getLatestDialog().findViewById(android.R.id.message)).getText().toString());

        // Setting "premium" in the "purchase" preferences is enough for the next click to add a
        // second, empty editor.
        RuntimeEnvironment.getApplication().getSharedPreferences("purchase", Context.MODE_PRIVATE)
                .edit().putBoolean("premium", true).commit();
        clickMenuItem(R.id.action_new);
        assertEquals(2, editorCount());
        assertEquals("", input(1).getText().toString());
    }

    @Test
    public void removeAsksFirstWhenTheEditorHoldsText() {
        open("1");
        // The remove button on an editor that holds text only asks first; the editor goes away
        // once the dialog's positive button is clicked.
        editor(0).findViewById(R.id.btn_remove).performClick();
        assertEquals(1, editorCount());
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(0, editorCount());
    }

    @Test
    public void documentTabOpensAFunctionsHelpPage() {
        open("1");
        ListView functions = find(controller.get().findViewById(R.id.view_pager), ListView.class);
        // The document tab's function list starts with "And", and clicking it starts
        // DocumentActivity with a FeedItem pointing at that function's help file.
        assertEquals("And", functions.getAdapter().getItem(0));
        functions.performItemClick(null, 0, 0);
        Intent intent = shadowOf(controller.get()).getNextStartedActivity();
        assertEquals(DocumentActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals("help/functions/And.xml",
                ((FeedItem) intent.getSerializableExtra(DocumentActivity.EXTRA_DOCUMENT)).getFileName());
    }

    @Test
    public void importedTextFileOpensInANewEditor() throws Exception {
        ProgrammingActivity activity = open("1");
        // Granting READ_EXTERNAL_STORAGE first lets the import item start the ACTION_GET_CONTENT
        // picker directly.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE);
        clickMenuItem(R.id.action_import_text_file);
        IntentForResult request = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_GET_CONTENT, request.intent.getAction());

        File file = new File(activity.getCacheDir(), "program.txt");
        try (FileWriter writer = new FileWriter(file)) {
            writer.write("Factor(x^2-1)");
        }
        // A file Uri from the cache directory comes back as the picker's result, and its text
        // opens in a new editor placed after the existing one.
        shadowOf(activity).receiveResult(request.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(file)));
        assertEquals(2, editorCount());
        assertEquals("Factor(x^2-1)", input(1).getText().toString());
    }

    @Test
    public void symbolKeyTypesItsMiddleTextOnATapAndAnEdgeTextOnADrag() {
        open("x");
        CodeEditor editor = input(0);
        editor.requestFocus();
        // The cursor goes after "x", so typed symbols are appended to it.
        editor.setSelection(1);
        View key = ((ViewGroup) controller.get().findViewById(R.id.container_symbol)).getChildAt(0);
        long time = SystemClock.uptimeMillis();
        // A down and up at the same point is a tap and types the key's middle text "+". The second
        // pair lifts 190 pixels to the right, which counts as a drag and types the edge text "^".
        key.dispatchTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_DOWN, 10, 10, 0));
        key.dispatchTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_UP, 10, 10, 0));
        key.dispatchTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_DOWN, 10, 10, 0));
        key.dispatchTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_UP, 200, 10, 0));
        assertEquals("x+^", editor.getText().toString());
    }

    @Test
    public void typingAWordOffersCompletionsThatReplaceIt() throws Exception {
        open("x+");
        CodeEditor editor = input(0);
        editor.requestFocus();
        editor.setSelection(2);
        editor.append("An");
        // Typing "An" after "x+" narrows the completions to exactly one entry, "And", which
        // arrives asynchronously.
        waitUntil(() -> editor.getAdapter().getCount() == 1);
        assertEquals("And", ((FunctionDocumentItem) editor.getAdapter().getItem(0)).getName());
        // Robolectric's window is not visible, so the drop-down is shown here, then tapped
        editor.showDropDown();
        List<View> windows = WindowManagerGlobal.getInstance().getWindowViews();
        ListView suggestions = find(windows.get(windows.size() - 1), ListView.class);
        // Picking the suggestion replaces the partial word "An" with "And" and keeps the "x+"
        // before it.
        suggestions.performItemClick(null, 0, 0);
        assertEquals("x+And", editor.getText().toString());
    }
}
