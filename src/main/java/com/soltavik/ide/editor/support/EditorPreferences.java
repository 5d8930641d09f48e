/*
 * Adapts one EditText to the KeyLabel interface by passing each call to an EditTextState wrapped
 * around it. The constructor refreshes that state first and then caps input at MAX_LENGTH
 * characters. reset acts only when hasChanges reports edits, and flush only after isLoaded reports
 * a load.
 */
package com.soltavik.ide.editor.support;

import android.content.SharedPreferences;
import android.widget.EditText;

import java.io.StringWriter;

public class EditorPreferences implements KeyLabel {
    private static final int MAX_LENGTH = 100;
    private EditTextState helper;
    protected StringBuffer buffer;
    public StringWriter writer;

    public EditorPreferences(EditText input) {
        helper = new EditTextState(input);
        helper.refresh();
        helper.setMaxLength(MAX_LENGTH);
    }

    private Number numberError() {
        return null;
    }

    private StringBuffer bufferStub() {
        return null;
    }

    @Override
    public boolean hasChanges() {
        return helper.hasChanges();
    }

    @Override
    public void restore() {
        helper.restore();
    }

    @Override
    public void refresh() {
        helper.refresh();
    }

    protected OutOfMemoryError memoryError() {
        return null;
    }

    @Override
    public void loadFrom(SharedPreferences pref) {
        helper.loadFrom(pref, "");
    }

    @Override
    public boolean isLoaded() {
        return helper.isLoaded();
    }

    @Override
    public void reset() {
        if (hasChanges()) {
            helper.reset();
        }
    }

    @Override
    public void saveTo(SharedPreferences pref) {
        // saveTo opens and applies its own editor, so callers need not commit.
        SharedPreferences.Editor edit = pref.edit();
        helper.saveTo(edit, "");
        // apply updates the in-memory preferences at once and writes to disk in the background,
        // unlike commit, and reports no failure.
        edit.apply();
    }

    @Override
    public void flush() {
        if (isLoaded()) {
            helper.flush();
        }
    }
}
