/*
 * Stores the angle unit and result mode as strings under their keys, as the settings screen does,
 * and checks that EvaluateConfig.fromContext reads them back as the matching AngleUnit and
 * DecimalMode values.
 */
package eval.config;

import static org.junit.Assert.assertEquals;

import android.content.Context;
import android.preference.PreferenceManager;

import com.calculator.tool.fx350ex.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class SettingsFromPreferencesTest {

    @Test
    public void evaluationUsesTheStoredAngleUnitAndResultMode() {
        Context context = RuntimeEnvironment.getApplication();
        // What the calculation settings screen stores for "radian" and "decimal results".
        PreferenceManager.getDefaultSharedPreferences(context).edit()
                .putString(context.getString(R.string.pref_key_angle_unit), "RADIAN")
                .putString(context.getString(R.string.key_fraction), "DECIMAL")
                .commit();

        EvaluateConfig config = EvaluateConfig.fromContext(context);

        // The stored strings RADIAN and DECIMAL are spelled as the enum constants' names.
        assertEquals(AngleUnit.RADIAN, config.getAngleUnit());
        assertEquals(DecimalMode.DECIMAL, config.getCalculateType());
    }
}
