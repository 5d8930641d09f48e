/*
 * Writes both number separator preferences, builds MainActivity so it reads them, types 1234.5
 * with the keys and reads the display's text back by walking its render tree.
 * ConfigFactory.instance is cleared before the activity is built and again after the test. This
 * keeps the singleton from carrying old preferences into this test or the changed ones into later
 * tests.
 */
package app.math.layout;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;
import android.preference.PreferenceManager;

import app.config.ConfigFactory;

import com.calculator.tool.fx350ex.R;
import com.calculator.tool.fx350ex.main.MainActivity;
import com.calculator.tool.fx350ex.view.display.DisplayView;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The calculator's display follows the separators of the number format settings.
 */
@RunWith(RobolectricTestRunner.class)
public class DisplaySettingsTest {

    @After
    public void tearDown() {
        ConfigFactory.instance = null;
    }

    /**
     * Depth first, left to right: appends each SymbolView's text in child order, so the result is
     * the display's characters as they read.
     */
    private static void collect(RenderNode node, StringBuilder text) {
        if (node instanceof SymbolView) text.append(((SymbolView) node).getText());
        if (node instanceof GroupView) {
            GroupView group = (GroupView) node;
            for (int i = 0; i < group.childCount(); i++) collect(group.getChild(i), text);
        }
    }

    @Test
    public void decimalCommaAndThousandsPointAreShown() {
        Context context = RuntimeEnvironment.getApplication();
        // commit writes synchronously, so both values are stored before the activity is built.
        PreferenceManager.getDefaultSharedPreferences(context).edit()
                .putString(context.getString(R.string.key_pref_decimal_separator), "1")
                .putString(context.getString(R.string.key_pref_thousand_separator), "1").commit();
        ConfigFactory.instance = null;
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        for (int id : new int[]{R.id.btn_one, R.id.btn_two, R.id.btn_three, R.id.btn_four,
                R.id.btn_decimal_separator, R.id.btn_five}) {
            main.findViewById(id).performClick();
            shadowOf(Looper.getMainLooper()).idle();
        }
        StringBuilder text = new StringBuilder();
        collect(((DisplayView) main.findViewById(R.id.display_input)).getFormulaView().root, text);
        // The keys typed 1234, the decimal key and 5; the display groups the thousands with a
        // point and puts a comma before the fraction digit.
        assertEquals("1.234,5", text.toString());
    }
}
