/*
 * Binds the complex-number keys of a keyboard layout, a conjugate key and a gamma key. bindPanel
 * finds each button by id, attaches descriptors for the NORMAL, SHIFT and ALPHA keys, and
 * registers the button with the owning fragment through PanelBase. Some descriptors are built by
 * the owner from a function name; others wrap a Converter that calls the controller returned by
 * getContext().
 */
package app.ui.variables;

import android.view.View;

import app.keyboard.BaseKeyboardFragment;
import c.f.a.misc.Converter;
import app.ui.button.ButtonDescriptor;
import app.ui.button.ButtonKey;
import app.ui.button.MultiButtonView;

import com.calculator.tool.fx350ex.R;

import java.io.BufferedReader;
import java.io.FileReader;
import java.nio.Buffer;
import java.nio.IntBuffer;

public class ComplexPanel extends PanelBase implements Converter {
    public BufferedReader reader;
    public Buffer buffer;
    private FileReader fileReader;

    public ComplexPanel(BaseKeyboardFragment owner) {
        super(owner);
    }

    private IntBuffer createBuffer() {
        return null;
    }

    /**
     * A null frame returns false before any lookup. Otherwise each button found is bound and the
     * result is still false. The view argument is not read.
     */
    public Boolean bindPanel(Object view, View frame) {
        if (frame == null) {
            return false;
        }

        // BtnConjugate
        MultiButtonView btnConjugate = frame.findViewById(R.id.btn_conjugate);
        if (btnConjugate != null) {
            // All three named descriptors come from the owner's createDescriptor, so the keys of
            // this button share one construction path and differ only in the name string.
            btnConjugate.addCommands(this.owner.createDescriptor(ButtonKey.NORMAL, "Conjugate"));
            btnConjugate.addCommands(this.owner.createDescriptor(ButtonKey.SHIFT, "Re"));
            btnConjugate.addCommands(this.owner.createDescriptor(ButtonKey.ALPHA, "Im"));
            this.registerButton(btnConjugate);
        }

        // BtnGamma
        MultiButtonView btnGamma = frame.findViewById(R.id.btn_gamma);
        if (btnGamma != null) {
            btnGamma.addCommands(this.owner.createDescriptor(ButtonKey.NORMAL, "Gamma"));
            // Gamma mixes both styles: NORMAL is a named descriptor, while ALPHA and SHIFT run
            // controller insert methods and each returns false.
            btnGamma.addCommands(new ButtonDescriptor(ButtonKey.ALPHA, new Converter() {

                public Boolean bindPanel(Object context, View frame) {
                    getContext().insertGamma();
                    return false;
                }

                @Override
                public Object convert(Object context, View frame) {
                    return bindPanel(context, frame);
                }
            }));
            btnGamma.addCommands(new ButtonDescriptor(ButtonKey.SHIFT, new Converter() {
                public Boolean bindPanel(Object context, View frame) {
                    getContext().insertGammaShift();
                    return false;
                }

                @Override
                public Object convert(Object context, View frame) {
                    return bindPanel(context, frame);
                }
            }));
            this.registerButton(btnGamma);
        }
        return false;
    }

    @Override
    public Object convert(Object view, View frame) {
        return this.bindPanel(view, frame);
    }

}
