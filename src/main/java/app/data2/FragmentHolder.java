/*
 * Extends UnitConverterFragment with two methods that return null, one of them typed as the
 * support library's Fragment.SavedState.
 */
package app.data2;

import android.support.v4.app.Fragment;
import app.converter.UnitConverterFragment;

public class FragmentHolder extends UnitConverterFragment {
    
	public Fragment.SavedState hasTargetChanged() {
		return null;
	}

	protected IllegalAccessError hasSourceChanged() {
		return null;
	}
}
