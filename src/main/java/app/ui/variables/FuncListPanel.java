/*
 * Binds the single function-list key. bindPanel delegates to bindFuncList, which finds the button
 * by id, gives it one NORMAL command that calls openFuncList on the controller, and registers it
 * with the owner.
 */
package app.ui.variables;

import android.view.View;

import app.keyboard.BaseKeyboardFragment;
import c.f.a.misc.Converter;
import app.ui.button.ButtonDescriptor;
import app.ui.button.ButtonKey;
import app.ui.button.MultiButtonView;

import com.calculator.tool.fx350ex.R;

import java.io.NotSerializableException;

public class FuncListPanel extends PanelBase implements Converter {

    private ThreadDeath threadDeath;

    public FuncListPanel(BaseKeyboardFragment owner) {
        super(owner);
    }

    /**
     * frame must be non-null, since findViewById is called on it unchecked. A missing button
     * leaves nothing registered.
     */
    private void bindFuncList(View frame) {
        MultiButtonView btnFuncList = frame.findViewById(R.id.btn_func_list);
        if (btnFuncList != null) {
            btnFuncList.addCommands(new ButtonDescriptor(ButtonKey.NORMAL, new Converter() {
                public Boolean bindPanel(Object context, View frame) {
                    getContext().openFuncList();
                    return false;
                }

                @Override
                public Object convert(Object context, View frame) {
                    return bindPanel(context, frame);
                }
            }));
            this.registerButton(btnFuncList);
        }
    }

    protected NotSerializableException createError() {
        return null;
    }

    public Number createNumber() {
        return null;
    }

    /**
     * Returns true whether or not the button was found, whereas the other panels here return
     * false.
     */
    public Boolean bindPanel(Object view, View frame) {
        this.bindFuncList(frame);
        return true;
    }

    @Override
    public Object convert(Object view, View frame) {
        return this.bindPanel(view, frame);
    }
}
