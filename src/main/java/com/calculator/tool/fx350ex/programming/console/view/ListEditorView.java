/*
 * Keeps an ordered list of EditorItem objects in step with the child views of a vertical
 * LinearLayout, so the list order matches the on-screen order. addEditor inflates a card, lets the
 * item bind to it and hands it the current presenter. setPresenter later pushes a new presenter to
 * every item already added, so the two calls may come in either order.
 */
package com.calculator.tool.fx350ex.programming.console.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import app.ui.programming.EditorHost;
import app.ui.programming.EditorItem;

import com.calculator.tool.fx350ex.R;

import java.util.ArrayList;

/**
 * The editors of the program screen, top to bottom, each on a card of its own (list_item_editor)
 * that the editor is bound to, with the screen's presenter.
 */
public class ListEditorView extends LinearLayout implements EditorHost.EditorManager {
    /**
     * Kept in step with the child views: each add appends to both and each remove drops from both.
     * getAllEditors returns this list itself, so a caller that edits it changes the list without
     * touching the views.
     */
    private final ArrayList<EditorItem> editors = new ArrayList<>();
    private EditorHost.EditorCallback presenter;

    public ListEditorView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }

    @Override
    public EditorItem addEditor(EditorItem editorItem) {
        // attachToRoot is false, so the card gets this layout's params but is only added by
        // addView below, after the item has bound to it.
        View view = LayoutInflater.from(getContext()).inflate(R.layout.list_item_editor, this, false);
        editorItem.bindView(this, view);
        // May be null when no presenter has been set yet; setPresenter fills it in for every item
        // later.
        editorItem.setPresenter(presenter);
        editors.add(editorItem);
        addView(view);
        return editorItem;
    }

    @Override
    public ArrayList<EditorItem> getAllEditors() {
        return editors;
    }

    /**
     * The editor being typed in, else the last one; null when there is none.
     */
    @Override
    public EditorItem getCurrentEditor() {
        // Focus is tested on the whole card, so a focused child anywhere inside it picks that
        // editor. Example: three editors and none focused gives the third.
        for (EditorItem editor : editors) {
            if (editor.getView().hasFocus()) return editor;
        }
        return editors.isEmpty() ? null : editors.get(editors.size() - 1);
    }

    @Override
    public void removeEditor(EditorItem editorItem) {
        // ArrayList.remove matches by equals and drops only the first match.
        editors.remove(editorItem);
        removeView(editorItem.getView());
    }

    @Override
    public void setPresenter(EditorHost.EditorCallback presenter) {
        this.presenter = presenter;
        for (EditorItem editor : editors) {
            editor.setPresenter(presenter);
        }
    }
}
