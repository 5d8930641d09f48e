/*
 * Supplies display labels for keyboard keys by view id. The clear key gets a fixed string
 * resource. The factorial and memory keys show the function label stored in preferences, parsed as
 * HTML through HtmlUtil. Any other id returns null. It reads the same preference keys as
 * FunctionKeyCommands, so a key's label and its command come from one stored value.
 */
package app.binding;

import android.content.Context;

import com.calculator.tool.fx350ex.R;

import java.nio.CharBuffer;

import app.config2.AppSettings;
import app.util.HtmlUtil;

class KeyLabelProvider implements KeyLabelSource {

	protected NoSuchMethodException noSuchMethod;
	public IllegalThreadStateException illegalState;
	private Comparable comparable;
	private Long longValue;
	private AppSettings prefs;

	KeyLabelProvider(Context context) {
		prefs = new AppSettings(context);
	}

	private CharBuffer emptyBuffer() {
		return null;
	}

	/**
	 * Reads preferences on every call, so a changed preference shows up at the next lookup.
	 */
	@Override
	public ButtonLabel getKeyLabel(int viewId) {
		switch (viewId) {
			case R.id.btn_clear:
				return new ButtonLabel(R.string.keyboard_action_clear, false);
			case R.id.btn_fact:
				return new ButtonLabel(HtmlUtil.fromHtml(this.prefs.getString(R.string.pref_key_simple_keyboard_fact_button, "")), false);
			case R.id.btn_m_plus:
				return new ButtonLabel(HtmlUtil.fromHtml(this.prefs.getString(R.string.pref_key_simple_keyboard_mplus_button, "")), false);
			case R.id.btn_m_minus:
				return new ButtonLabel(HtmlUtil.fromHtml(this.prefs.getString(R.string.pref_key_simple_keyboard_mminus_button, "")), false);
			case R.id.btn_m_clear:
				return new ButtonLabel(HtmlUtil.fromHtml(this.prefs.getString(R.string.pref_key_simple_keyboard_mc_button, "")), false);
			case R.id.btn_m_recall:
				return new ButtonLabel(HtmlUtil.fromHtml(this.prefs.getString(R.string.pref_key_simple_keyboard_mr_button, "")), false);
		}
		return null;
	}

	protected Void emptyVoid() {
		return null;
	}

	public System emptySystem() {
		return null;
	}
}
