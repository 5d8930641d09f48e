/*
 * Keeps an undo history for the input display's token list. setContent and refresh both call
 * record, which takes a snapshot whenever the tokens differ from the last snapshot in shown.
 * onUndo and onRedo move snapshots between the two stacks, and restore writes one back into the
 * same list. Any new change clears the redo stack.
 */
package com.calculator.tool.fx350ex.view.display;

import android.content.Context;
import android.util.AttributeSet;

import app.data.ExpressionList;

import java.util.ArrayDeque;

/**
 * The input display. Each time its list is shown with other tokens than before, the former
 * tokens are kept, so undo and redo can put them back into the same list, cursor at the end.
 */
public class MathInputView extends DisplayView {
    private final ArrayDeque<ExpressionList> undoStack = new ArrayDeque<>();
    private final ArrayDeque<ExpressionList> redoStack = new ArrayDeque<>();
    private ExpressionList shown = new ExpressionList();

    public MathInputView(Context context) {
        this(context, null);
    }

    public MathInputView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MathInputView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void setContent(ExpressionList list) {
        super.setContent(list);
        record();
    }

    @Override
    public void refresh() {
        super.refresh();
        record();
    }

    private void record() {
        if (!sameTokens(shown, expression)) {
            undoStack.push(shown);
            redoStack.clear();
            // A copy, so later edits to expression cannot alter the snapshot that the next
            // comparison uses.
            shown = expression.duplicate();
        }
    }

    private static boolean sameTokens(ExpressionList a, ExpressionList b) {
        if (a.size() != b.size()) return false;
        for (int i = 0; i < a.size(); i++) {
            // Tokens are compared by identity, so a list rebuilt with equal but new token objects
            // counts as changed and is recorded.
            if (a.get(i) != b.get(i)) return false;
        }
        return true;
    }

    private void restore(ExpressionList tokens) {
        expression.replaceWith(tokens);
        // shown already equals the restored tokens, and calling super.refresh rather than refresh
        // skips record, so a restore is never pushed as a new change.
        shown = expression.duplicate();
        setCursorIndex(expression.size());
        super.refresh();
    }

    @Override
    public void onUndo() {
        if (undoStack.isEmpty()) return;
        // The current tokens go to redo before the undo snapshot replaces them; e.g. after typing
        // 1 then 2, undo pushes [1,2] to redo and restores [1].
        redoStack.push(expression.duplicate());
        restore(undoStack.pop());
    }

    @Override
    public void onRedo() {
        if (redoStack.isEmpty()) return;
        undoStack.push(expression.duplicate());
        restore(redoStack.pop());
    }
}
