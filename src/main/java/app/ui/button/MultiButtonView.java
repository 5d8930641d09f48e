/*
 * Contract for a calculator key that holds several ButtonDescriptor commands, switches the active
 * one by ButtonKey, updates its label and runs the active action through performAction.
 */
package app.ui.button;

import app.binding.ButtonLabel;

import java.util.List;

public interface MultiButtonView {
    int getId();

    void addCommands(ButtonDescriptor... commands);

    void clearCommands();

    void setLabel(ButtonLabel buttonLabel);

    void setMode(ButtonKey buttonKey);

    void setCommands(List<ButtonDescriptor> listCommand);

    /**
     * * Gọi đến hoạt động của mode
     */
    boolean performAction();

    void setTextSizeScale(float scale);
}
