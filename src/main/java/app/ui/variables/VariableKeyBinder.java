/*
 * Attaches variable-key actions to the calculator keypad found under a root view. convert pairs
 * each of eight button ids with a command that calls the matching handler on
 * fragment.getCalculator(). It adds that command as the button's NORMAL command and registers the
 * button with the fragment, and the V and Z buttons then also get a SHIFT command. It returns
 * false when root is null and true otherwise, even if no button was found.
 */
package app.ui.variables;

import android.view.View;

import app.keyboard.BaseKeyboardFragment;
import c.f.a.misc.Converter;
import app.ui.button.ButtonDescriptor;
import app.ui.button.ButtonKey;
import app.ui.button.MultiButtonView;

import com.calculator.tool.fx350ex.R;

import java.io.ByteArrayInputStream;
import java.math.MathContext;

public class VariableKeyBinder implements Converter<Boolean, BaseKeyboardFragment> {
    private Math math;

    public Boolean convert(BaseKeyboardFragment fragment, View root) {
        // A null root means there is no keypad to bind, reported as false before any lookup.
        if (root == null) return false;
        // The order here must match the converter array below: index i of buttonIds gets
        // functionVisibility[i], so btn_var_x_2 gets handleVarX and btn_var_z gets handleVarZ.
        int[] buttonIds = {
                R.id.btn_var_x_2,
                R.id.btn_var_y_2,
                R.id.btn_var_r,
                R.id.btn_var_s,
                R.id.btn_var_t,
                R.id.btn_var_u,
                R.id.btn_var_v,
                R.id.btn_var_z,
        };
        Converter<Boolean, Object> functionVisibility[] = new Converter[]{
                new Converter<Boolean, Object>() {
                    public Boolean convert(Object source, View view) {
                        // The calculator is fetched on each press rather than once, so it is
                        // whatever the fragment returns at press time.
                        return fragment.getCalculator().handleVarX();
                    }
                },
                new Converter<Boolean, Object>() {
                    public Boolean convert(Object source, View view) {
                        return fragment.getCalculator().handleVarY();
                    }
                },
                new Converter<Boolean, Object>() {
                    public Boolean convert(Object source, View view) {
                        return fragment.getCalculator().handleVarR();
                    }
                },
                new Converter<Boolean, Object>() {
                    public Boolean convert(Object source, View view) {
                        return fragment.getCalculator().handleVarS();
                    }
                },
                new Converter<Boolean, Object>() {
                    public Boolean convert(Object source, View view) {
                        return fragment.getCalculator().handleVarT();
                    }
                },
                new Converter<Boolean, Object>() {
                    public Boolean convert(Object source, View view) {
                        return fragment.getCalculator().handleVarU();
                    }
                },
                new Converter<Boolean, Object>() {
                    public Boolean convert(Object source, View view) {
                        return fragment.getCalculator().handleVarV();
                    }
                },
                new Converter<Boolean, Object>() {
                    public Boolean convert(Object source, View view) {
                        return fragment.getCalculator().handleVarZ();
                    }
                },
        };
        for (int i = 0; i < buttonIds.length; i++) {
            MultiButtonView button = root.findViewById(buttonIds[i]);
            // Ids missing from the layout give null and are skipped, so a keypad with only some
            // variable keys still binds the rest.
            if (button != null) {
                button.addCommands(new ButtonDescriptor(ButtonKey.NORMAL,
                        functionVisibility[i]));
                fragment.registerButton(button);
            }
        }

        // Looked up again to add a second, SHIFT-key command. registerButton is not called here
        // because the first loop already registered any V button it found.
        MultiButtonView btnV = root.findViewById(R.id.btn_var_v);
        if (btnV != null) {
            btnV.addCommands(new ButtonDescriptor(ButtonKey.SHIFT, new Converter<Boolean, Object>() {
                public Boolean convert(Object source, View view) {
                    return fragment.getCalculator().handleShiftVarV();
                }
            }));
        }

        MultiButtonView btnZ = root.findViewById(R.id.btn_var_z);
        if (btnZ != null) {
            btnZ.addCommands(new ButtonDescriptor(ButtonKey.SHIFT, new Converter<Boolean, Object>() {
                public Boolean convert(Object source, View view) {
                    return fragment.getCalculator().handleShiftVarZ();
                }
            }));
        }

        // True is returned whether or not any button existed.
        return true;
    }

    /**
     * Returns null, as do getInputStream and getEnabledFlag.
     */
    protected MathContext getMathContext()
     { return null; }
    public ByteArrayInputStream getInputStream()
     { return null; }
    protected Boolean getEnabledFlag()
     { return null; }
}
