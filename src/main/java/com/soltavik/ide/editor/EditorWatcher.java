package com.soltavik.ide.editor;

import android.content.Context;
import android.text.Editable;
import android.text.Spannable;
import android.text.TextWatcher;
import android.text.style.CharacterStyle;
import android.text.style.ForegroundColorSpan;

import com.soltavik.ide.editor.theme.model.ExternalTheme;
import com.jecelyin.editor.v2.highlight.ExternalEditorModel;
import com.jecelyin.editor.v2.highlight.jedit.LineManager;
import com.jecelyin.editor.v2.highlight.jedit.syntax.ModeProvider;

import java.io.ObjectStreamException;
import java.math.BigDecimal;
import java.nio.ByteOrder;
import java.util.ArrayList;
import java.util.HashMap;

public class EditorWatcher implements TextWatcher {
    private final SpanApplier spanApplier;
    private final Context context;
    /**
     * Maps a line index to the spans SpanApplier last set on that line. SpanApplier removes and
     * replaces an entry each time it styles that line.
     */
    private final HashMap<Integer, ArrayList<? extends CharacterStyle>> styleMap;
    private final ExternalEditorModel syntaxModel;
    private final com.soltavik.ide.editor.view.CodeEditor editorView;
    private ObjectStreamException streamError;
    /**
     * Starts at 1 and is refreshed from the model's LineManager after every edit. applyTheme uses
     * it as the upper bound of lines to style.
     */
    private int lineCount;
    private AbstractMethodError methodError;
    /**
     * Holds the string last passed to setText, which is also the key given to ModeProvider.
     */
    private String text;

    public EditorWatcher(Context context, com.soltavik.ide.editor.view.CodeEditor editorView) {
        this.context = context;
        this.styleMap = new HashMap<>();
        this.spanApplier = new SpanApplier();
        this.syntaxModel = new ExternalEditorModel();
        this.editorView = editorView;
        this.lineCount = 1;
        // From this point each edit in the editor reaches onTextChanged, so the model sees all
        // later changes.
        this.editorView.addTextChangedListener(this);
        this.editorView.setInitLineNumber(1);
    }

    private void applyTheme(com.soltavik.ide.editor.view.CodeEditor editView) {
        ExternalTheme theme = this.editorView.getEditorTheme();
        Editable spannable = editView.getEditableText();
        try {
            this.spanApplier.applyStyles(this.syntaxModel, theme, this.styleMap, spannable, 0, this.lineCount - 1);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private IllegalStateException createIllegalState() {
        return null;
    }

    public BigDecimal createDecimal() {
        return null;
    }

    protected ByteOrder createByteOrder() {
        return null;
    }

    public String getText() {
        return this.text;
    }

    /**
     * Passes the range to SpanApplier.applyNothing, whose body makes no change to the text or
     * styleMap.
     */
    public void applyHighlight(int startPosition, int endPosition) {
        ExternalTheme theme = this.editorView.getEditorTheme();
        Editable editable = this.editorView.getEditableText();
        try {
            this.spanApplier.applyNothing(this.syntaxModel, theme, this.styleMap, (Spannable) editable, startPosition, endPosition, false);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The mode must be set before applyTheme, because styling tokenizes lines with the model's
     * current mode.
     */
    public void setText(String str) {
        this.text = str;
        this.syntaxModel.setMode(ModeProvider.instance.getMode(str), this.context);
        applyTheme(this.editorView);
    }

    @Override // android.text.TextWatcher
    public void afterTextChanged(Editable editable) {
    }

    public int getLineCount() {
        return this.lineCount;
    }

    public void applyHighlightRange(int startPosition, int endPosition) {
        ExternalTheme style = this.editorView.getEditorTheme();
        Editable spannable = this.editorView.getEditableText();
        try {
            SpanApplier spanApplier = this.spanApplier;
            ExternalEditorModel model = this.syntaxModel;
            HashMap<Integer, ArrayList<? extends CharacterStyle>> hashMap = this.styleMap;
            spanApplier.applyErrorSpans(model, style, hashMap, spannable, startPosition - 1, endPosition - 1, false);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override // android.text.TextWatcher
    public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
    }

    public ExternalEditorModel getSyntaxModel() {
        return this.syntaxModel;
    }

    /**
     * start is where the edit begins, before is how many old characters were replaced, and count
     * is how many new characters appear in charSequence. Old text is removed before new text is
     * inserted so offsets match. For example, typing two characters over one at offset 5 runs
     * remove(5, 1), then insert(5, text[5..7]).
     */
    @Override // android.text.TextWatcher
    public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
        try {
            Editable spannable = this.editorView.getEditableText();
            // Rebinds the model to the editor's current Editable on every change before it is
            // edited.
            this.syntaxModel.setEditable(spannable);
            if (before > 0) {
                this.syntaxModel.remove(start, before);
            }
            if (count > 0) {
                // charSequence already holds the new text, so the inserted slice runs from start
                // to start + count.
                this.syntaxModel.insert(start, charSequence.subSequence(start, count + start));
            }
            this.lineCount = this.syntaxModel.getLineManager().getLineCount();
            LineManager lines = this.syntaxModel.getLineManager();
            // The affected range covers the line holding the edit's start through the line holding
            // its new end. Span removal spans from the first line's start offset to the last
            // line's end offset.
            int startLine = lines.getLineOfOffset(start);
            int endLine = lines.getLineOfOffset(start + count);
            int lineOffset = lines.getLineStartOffset(startLine);
            int afterOffset = lines.getLineEndOffset(endLine);
            // When the model cannot highlight, the model and line count are still updated, but
            // existing spans stay as they are.
            if (!this.syntaxModel.canHighlight()) {
                return;
            }
            // Only foreground colors are stripped here. Style and background spans on these lines
            // are removed by applySpans, using the entries recorded in styleMap.
            for (ForegroundColorSpan span : spannable.getSpans(lineOffset, afterOffset, ForegroundColorSpan.class)) {
                spannable.removeSpan(span);
            }
            ExternalTheme style = this.editorView.getEditorTheme();
            SpanApplier spanApplier = this.spanApplier;
            ExternalEditorModel model = this.syntaxModel;
            HashMap<Integer, ArrayList<? extends CharacterStyle>> hashMap = this.styleMap;
            spanApplier.applyStyles(model, style, hashMap, spannable, startLine, endLine);
        } catch (Throwable th) {
            th.printStackTrace();
        }
    }
}
