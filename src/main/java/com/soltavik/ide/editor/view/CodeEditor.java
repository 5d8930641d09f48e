/*
 * A text field that owns an EditorWatcher for colouring, a theme for its background and text
 * colour, and a word tokenizer for completion. The theme is read lazily from EditorConfig the
 * first time it is needed, which already happens in the constructor through applyColors. setTheme
 * replaces the theme and recolours the field. Line numbers are shifted by initLineNumber before
 * they reach the watcher.
 */
package com.soltavik.ide.editor.view;

import android.content.Context;
import android.support.v7.widget.AppCompatMultiAutoCompleteTextView;
import android.util.AttributeSet;

import com.jecelyin.editor.v2.EditorConfig;
import com.soltavik.ide.editor.EditorWatcher;
import com.soltavik.ide.editor.theme.model.ExternalTheme;

/**
 * The code editor: a text field whose text is coloured by the tokens of its document's language
 * (EditorWatcher) in its editor theme, which completes the word at the cursor from its adapter and
 * can mark a line as an error. Without a theme of its own it takes the one chosen in EditorConfig.
 */
public class CodeEditor extends AppCompatMultiAutoCompleteTextView {
    private final Document document = new Document();
    private final EditorWatcher watcher;
    private ExternalTheme theme;
    /**
     * Offset added to every line passed to markErrorLine; it is 0 until setInitLineNumber is
     * called.
     */
    private int initLineNumber;

    public CodeEditor(Context context, AttributeSet attrs) {
        super(context, attrs);
        setTokenizer(new WordTokenizer());
        watcher = new EditorWatcher(context, this);
        applyColors();
    }

    public ExternalTheme getEditorTheme() {
        if (theme == null) {
            theme = EditorConfig.getInstance(getContext()).getTheme();
        }
        return theme;
    }

    /**
     * Recolours the editor and its text in the theme.
     */
    public void setTheme(ExternalTheme theme) {
        this.theme = theme;
        applyColors();
        // applyColors covers only the background and the plain text colour.
        watcher.setText(watcher.getText());
    }

    private void applyColors() {
        setBackgroundColor(getEditorTheme().getBackgroundColor());
        setTextColor(getEditorTheme().getForegroundColor());
    }

    public Document getDocument() {
        return document;
    }

    /**
     * The number shown for the first line.
     */
    public void setInitLineNumber(int lineNumber) {
        this.initLineNumber = lineNumber;
    }

    /**
     * Marks the line (counted from 0) as an error, until it is edited.
     */
    public void markErrorLine(int line) {
        // Example: with initLineNumber 1, markErrorLine(4) asks the watcher to highlight the range
        // 5 to 5, a single line.
        watcher.applyHighlightRange(line + initLineNumber, line + initLineNumber);
    }

    /**
     * Types the text at the cursor, over the selection.
     */
    public void insert(String text) {
        // With no selection the start reports -1, and clamping it to 0 makes the text go in at the
        // start.
        int start = Math.max(getSelectionStart(), 0);
        int end = Math.max(getSelectionEnd(), 0);
        // A selection dragged backwards has its start after its end, so min and max put them in
        // order: a selection from 7 to 3 replaces 3 to 7.
        getText().replace(Math.min(start, end), Math.max(start, end), text);
    }

    /**
     * The editor's document: the language its tokens are read in.
     */
    public class Document {
        public void setMode(String mode) {
            // The mode is handed to watcher.setText; setLanguage makes the same call under another
            // name.
            watcher.setText(mode);
        }

        public void setLanguage(String language) {
            setMode(language);
        }
    }

    /**
     * A word is a run of letters and digits.
     */
    private static class WordTokenizer implements Tokenizer {
        @Override
        public int findTokenStart(CharSequence text, int cursor) {
            // Example: in 2+sin with the cursor at 5, the scan stops at the plus sign, so the
            // token starts at 2.
            int start = cursor;
            while (start > 0 && Character.isLetterOrDigit(text.charAt(start - 1))) start--;
            return start;
        }

        @Override
        public int findTokenEnd(CharSequence text, int cursor) {
            int end = cursor;
            while (end < text.length() && Character.isLetterOrDigit(text.charAt(end))) end++;
            return end;
        }

        @Override
        public CharSequence terminateToken(CharSequence text) {
            // The chosen completion is inserted as it is, with no separator after it.
            return text;
        }
    }
}
