/*
 * Handles clicks on a calculator keyboard. The factorial and memory keys get their command from
 * FunctionKeyCommands, which reads it from preferences. The percent key gets an added percent
 * command, and then the parent handler also runs for it. Every other id goes to BaseKeyHandler
 * unchanged. Subclasses may replace labelSource and functionCommands after this constructor has
 * set them.
 */
package app.binding;

import android.view.View;

import com.calculator.tool.fx350ex.R;

import java.util.ArrayList;

import app.keyboard.BaseKeyboardFragment;
import c.f.a.misc.Converter;
import app.ui.button.ButtonDescriptor;
import app.ui.button.ButtonKey;
import app.ui.button.MultiButtonView;

// A key handler whose keys may be assigned a function through the app preferences
public class ExtendedKeyHandler extends BaseKeyHandler {

	private StringBuffer  buffer;
	private Number        number;
	FunctionKeyCommands   functionCommands;

	public ExtendedKeyHandler(BaseKeyboardFragment host) {
		super(host);
		labelSource = new KeyLabelProvider(host.getContext());
		functionCommands = new FunctionKeyCommands(host);
	}

	@Override
	public void onButtonClick(View view, int viewID) {
		switch (viewID) {
			case R.id.btn_fact:
			case R.id.btn_m_plus:
			case R.id.btn_m_minus:
			case R.id.btn_m_clear:
			case R.id.btn_m_recall:
				applyCommand((MultiButtonView) view.findViewById(viewID));
				break;
			case R.id.btn_percent:
				applyPercentCommand((MultiButtonView) view.findViewById(viewID));
				// The parent class handles the percent key as well
				super.onButtonClick(view, viewID);
				break;
			default:
				super.onButtonClick(view, viewID);
		}
	}
	
	/**
	 * Hands the key a list holding the preference command, or an empty list when getCommand
	 * returns null, and then redraws the key.
	 */
	private void applyCommand(MultiButtonView key) {
		if (key == null) return;
		ArrayList<ButtonDescriptor> commands = new ArrayList<>();
		ButtonDescriptor			command  = functionCommands.getCommand(key.getId());
		if (command != null) commands.add(command);
		key.setCommands(commands);
		refreshButton(key);
	}

	private void applyPercentCommand(MultiButtonView key) {
		if (key == null) return;
		// The command is added rather than set, so it joins whatever commands the key already
		// holds. Its converter asks the current controller for percent each time it runs.
		key.addCommands(new ButtonDescriptor(ButtonKey.NORMAL, new Converter() {
			@Override
			public Object convert(Object source, View sourceView) {
				return getController().percent();
			}
		}));
		refreshButton(key);
	}
}
