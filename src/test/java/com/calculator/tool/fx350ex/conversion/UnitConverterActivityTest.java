package com.calculator.tool.fx350ex.conversion;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.widget.Spinner;
import android.widget.TextView;
import android.app.Activity;
import android.preference.PreferenceManager;
import android.support.v7.widget.RecyclerView;
import android.view.MenuItem;
import android.view.View;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

import app.CategoryProvider;
import app.data.ExpressionList;
import app.expr.util.ExpressionPrinter;
import app.model.ConversionUnit;
import app.unit.UnitRepository;
import eval.config.EvaluateConfig;

import com.calculator.tool.fx350ex.R;
import com.calculator.tool.fx350ex.history.HistoryActivity;
import com.calculator.tool.fx350ex.main.MainActivity;
import com.calculator.tool.fx350ex.view.display.DisplayView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/**
 * The unit converter screen: a category's converter with its unit pickers, the keyboard and the
 * display. In this build the tamper check (TrimmableList in UnitRepository) drops categories and
 * units at random, so the tests begin behind it: the repository is loaded without that step.
 */
@RunWith(RobolectricTestRunner.class)
public class UnitConverterActivityTest {
    private ActivityController<UnitConverterActivity> controller;
    private UnitConverterActivity activity;

    @Before
    public void setUp() {
        UnitRepository.resetInstance();
        UnitConverterActivity.pendingExpression = null;
    }

    @After
    public void tearDown() {
        UnitRepository.resetInstance();
    }

    /**
     * Loads the repository as UnitRepository.load does, without its first step, the tamper
     * check's trim: the registry's categories and units, localized, filtered by the settings and
     * the known rates, and sorted.
     */
    static void loadBehindTamperCheck() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        UnitRepository repository = UnitRepository.getInstance(context);
        Field categories = UnitRepository.class.getDeclaredField("categories");
        categories.setAccessible(true);
        categories.set(repository, CategoryProvider.getCategories());
        for (String step : new String[]{"localizeCategories", "normalizeCurrencies",
                "buildSortedCopies", "hideRussianUnits", "removeUnavailable",
                "filterEnabledCurrencies", "sortCategoriesDefault", "markFirstInGroups",
                "snapshotAll", "sortUnitsDefault"}) {
            try {
                Method method = UnitRepository.class.getDeclaredMethod(step, Context.class);
                method.setAccessible(true);
                method.invoke(repository, context);
            } catch (NoSuchMethodException e) {
                Method method = UnitRepository.class.getDeclaredMethod(step);
                method.setAccessible(true);
                method.invoke(repository);
            }
        }
    }

    private void open(Intent intent) {
        controller = Robolectric.buildActivity(UnitConverterActivity.class, intent).setup();
        activity = controller.get();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private void open(String category, String source, String target) {
        open(new Intent(RuntimeEnvironment.getApplication(), UnitConverterActivity.class)
                .putExtra("selectedCategoryCode", category)
                .putExtra("selectedSourceUnitCode", source)
                .putExtra("EXTRA_TARGET_UNIT_CODE", target));
    }

    private void press(int... ids) {
        for (int id : ids) {
            activity.findViewById(id).performClick();
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    private String text(int id) {
        ExpressionList shown = ((DisplayView) activity.findViewById(id)).getExpression();
        if (shown.isEmpty()) return "";
        if (shown.size() == 1 && shown.get(0).isQuoted()) return shown.get(0).getSymbol();
        // a decimal result prints as Rationalize(x)
        return ExpressionPrinter.print(shown, EvaluateConfig.create()).replaceAll("^Rationalize\\((.*)\\)$", "$1");
    }

    private String evaluate(int... ids) throws InterruptedException {
        String before = text(R.id.display_output);
        press(ids);
        for (int i = 0; i < 1000 && text(R.id.display_output).equals(before); i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        return text(R.id.display_output);
    }

    private Spinner spinner(int id) {
        return (Spinner) activity.findViewById(id);
    }

    private String selected(int spinnerId) {
        return ((ConversionUnit) spinner(spinnerId).getSelectedItem()).getCode();
    }

    private void select(int spinnerId, String code) {
        Spinner spinner = spinner(spinnerId);
        for (int i = 0; i < spinner.getCount(); i++) {
            if (((ConversionUnit) spinner.getItemAtPosition(i)).getCode().equals(code)) {
                spinner.setSelection(i);
                shadowOf(Looper.getMainLooper()).idle();
                return;
            }
        }
        throw new AssertionError("no unit " + code);
    }

    @Test
    public void temperatureBelowAbsoluteZeroShowsItsMessage() throws Exception {
        loadBehindTamperCheck();
        open("temperature", "celsius", "fahrenheit");
        assertEquals("212", evaluate(R.id.btn_one, R.id.btn_zero, R.id.btn_zero, R.id.btn_equals));
        press(R.id.btn_clear);
        assertEquals(activity.getString(R.string.msg_temperature_exceeded_low_value), evaluate(
                R.id.btn_subtract, R.id.btn_three, R.id.btn_zero, R.id.btn_zero, R.id.btn_equals));
    }

    @Test
    public void swapReversesThePair() throws Exception {
        loadBehindTamperCheck();
        open("speed", "meter_per_second", "kilometer_per_hour");
        assertEquals("3.6", evaluate(R.id.btn_one, R.id.btn_equals));
        press(R.id.btn_swap_unit);
        assertEquals("kilometer_per_hour", selected(R.id.source_units_spinner));
        assertEquals("meter_per_second", selected(R.id.target_units_spinner));
        assertEquals("1", evaluate(R.id.btn_three, R.id.btn_decimal_separator, R.id.btn_six,
                R.id.btn_equals));
    }

    @Test
    public void lastUnitsComeBackOnReopening() throws Exception {
        loadBehindTamperCheck();
        open(new Intent(RuntimeEnvironment.getApplication(), UnitConverterActivity.class));
        select(R.id.source_units_spinner, "mile");
        select(R.id.target_units_spinner, "kilometer");
        controller.pause().stop().destroy();
        open(new Intent(RuntimeEnvironment.getApplication(), UnitConverterActivity.class));
        assertEquals("mile", selected(R.id.source_units_spinner));
        assertEquals("kilometer", selected(R.id.target_units_spinner));
    }

    @Test
    public void calculatorButtonOpensTheConverterWithTheInput() throws Exception {
        loadBehindTamperCheck();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        for (int id : new int[]{R.id.btn_one, R.id.btn_add, R.id.btn_two, R.id.btn_unit_converter}) {
            main.findViewById(id).performClick();
            shadowOf(Looper.getMainLooper()).idle();
        }
        Intent started = shadowOf(main).getNextStartedActivity();
        assertEquals(UnitConverterActivity.class.getName(), started.getComponent().getClassName());
        open(started);
        assertEquals("1+2", ExpressionPrinter.print(((DisplayView) activity.findViewById(
                R.id.display_input)).getExpression(), EvaluateConfig.create()));
        assertEquals(null, UnitConverterActivity.pendingExpression);
    }

    @Test
    public void drawerOpensCategoriesAndHistory() throws Exception {
        loadBehindTamperCheck();
        open("speed", null, null);
        assertEquals("Speed", activity.getTitle().toString());
        clickDrawerRow("Length");
        assertEquals("Length", activity.getTitle().toString());
        assertEquals("meter", selected(R.id.source_units_spinner));
        clickDrawerRow(activity.getString(R.string.ctg_history_title));
        assertEquals(HistoryActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    private void clickDrawerRow(String name) {
        RecyclerView list = (RecyclerView) activity.findViewById(R.id.list_categories);
        list.measure(View.MeasureSpec.makeMeasureSpec(600, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 600, 20000);
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView label = (TextView) list.getChildAt(i).findViewById(R.id.txt_name);
            if (label != null && label.getText().toString().equals(name)) {
                list.getChildAt(i).findViewById(R.id.drawerItem).performClick();
                shadowOf(Looper.getMainLooper()).idle();
                return;
            }
        }
        throw new AssertionError("no row " + name);
    }

    /**
     * The favorites menu item adds and removes the conversion shown; the favorites list loads
     * behind the tamper check (FavoritesPruner), so the pick comes back as the favorites screen
     * returns it.
     */
    @Test
    public void favoritesMenuAndPickedFavorite() throws Exception {
        loadBehindTamperCheck();
        open("length", "mile", "kilometer");
        MenuItem item = activity.getToolbar().getMenu().findItem(R.id.action_add_favorites);
        assertEquals(activity.getString(R.string.action_add_favorites), item.getTitle().toString());
        activity.onOptionsItemSelected(item);
        assertEquals(activity.getString(R.string.action_remove_favorites), item.getTitle().toString());
        assertEquals("length:mile:kilometer", PreferenceManager.getDefaultSharedPreferences(activity)
                .getString("pref_key_unit_converter_favorites", null));
        activity.onOptionsItemSelected(item);
        assertEquals(activity.getString(R.string.action_add_favorites), item.getTitle().toString());

        clickDrawerRow(activity.getString(R.string.ctg_favorites_title));
        Intent request = shadowOf(activity).getNextStartedActivity();
        assertEquals(true, request.getBooleanExtra("favorites", false));
        shadowOf(activity).receiveResult(request, Activity.RESULT_OK, new Intent()
                .putExtra("selectedCategoryCode", "speed")
                .putExtra("selectedSourceUnitCode", "knot")
                .putExtra("EXTRA_TARGET_UNIT_CODE", "mile_per_hour"));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("knot", selected(R.id.source_units_spinner));
        assertEquals("mile_per_hour", selected(R.id.target_units_spinner));
    }

    @Test
    public void lengthConvertsMetresAndMiles() throws Exception {
        loadBehindTamperCheck();
        open(new Intent(RuntimeEnvironment.getApplication(), UnitConverterActivity.class));
        select(R.id.source_units_spinner, "meter");
        select(R.id.target_units_spinner, "centimeter");
        assertEquals("100", evaluate(R.id.btn_one, R.id.btn_equals));
        select(R.id.source_units_spinner, "mile");
        select(R.id.target_units_spinner, "kilometer");
        assertEquals("1.609344", evaluate(R.id.btn_one, R.id.btn_equals));
    }
}
