/*
 * Adapts the preference-driven handler for the mode keyboard. It replaces the label source and the
 * command source after the parent constructor has set them. It also gives btn_s_to_d a command
 * that reads a boolean from the controller. All other clicks go through ExtendedKeyHandler, so the
 * factorial and memory keys pick up ModeKeyCommands' fixed operations.
 */
package app.binding;

import android.view.View;

import com.calculator.tool.fx350ex.R;

import java.math.RoundingMode;

import app.keyboard.BaseKeyboardFragment;
import app.keyboard.KeyboardController;
import c.f.a.misc.Converter;
import app.ui.button.ButtonDescriptor;
import app.ui.button.ButtonKey;
import app.ui.button.MultiButtonView;
import unitconverter.ui.BooleanSource;

public class ModeKeyHandler extends ExtendedKeyHandler {
    public RoundingMode roundingMode;


    public ModeKeyHandler(BaseKeyboardFragment parent) {
        super(parent);
        labelSource = new ModeKeyLabels(parent.getContext());
        functionCommands = new ModeKeyCommands(parent);
    }

    /**
     * Private, so it does not override the parent's applyCommand. It adds a command that returns
     * the controller's BooleanSource value, or false when the controller does not implement
     * BooleanSource.
     */
    private void applyCommand(MultiButtonView key) {
        if (key == null) return;
        ButtonDescriptor command = new ButtonDescriptor(ButtonKey.NORMAL, new Converter() {
            @Override
            public Object convert(Object source, View sourceView) {
                KeyboardController controller = getController();
                return (controller instanceof BooleanSource)
                        ?((BooleanSource)controller).getValue() : false;
            }
        });
        key.addCommands(command);
        refreshButton(key);
    }

    @Override
    public void onButtonClick(View view, int viewID) {
        switch (viewID) {
            case R.id.btn_s_to_d:
                applyCommand((MultiButtonView) view.findViewById(viewID));
                break;
            default:
                super.onButtonClick(view, viewID);
                break;
        }
    }

    protected StrictMath getMath() {return null;}

    public   Number currentNumber() {return null;}

    private StringBuffer emptyBuffer() {return null;}
}
