package com.calculator.tool.fx350ex.formulas;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.AutoCompleteTextView;
import android.widget.TextView;
import android.widget.ToggleButton;

import app.mode.CalcMode;
import app.mode.ModeRegistry;

import com.calculator.tool.fx350ex.R;
import com.calculator.tool.fx350ex.main.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

/**
 * The math formulas screen, opened as the calculator screen opens it: the formula list, the
 * search, the favorites and the search history.
 */
@RunWith(RobolectricTestRunner.class)
public class FormulasActivityTest {

    private static RecyclerView laidOut(RecyclerView list, int height) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1000, height);
        return list;
    }

    private static String text(RecyclerView list, int index) {
        return ((TextView) list.getChildAt(index).findViewById(R.id.txt_title)).getText().toString();
    }

    @Test
    public void displayButtonOpensTheListThatFindsAWordAndKeepsAFavorite() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        main.findViewById(R.id.btn_math_formulas).performClick();
        Intent intent = shadowOf(main).getNextStartedActivity();
        assertEquals(FormulasActivity.class.getName(), intent.getComponent().getClassName());

        ActivityController<FormulasActivity> first = Robolectric.buildActivity(FormulasActivity.class, intent).setup();
        RecyclerView list = laidOut((RecyclerView) first.get().findViewById(R.id.recycler_view), 5000);
        assertEquals(main.getString(R.string._544632677977807669883278857766698283), text(list, 0));
        AutoCompleteTextView search = first.get().findViewById(R.id.edit_search);
        search.setText("cramer");
        search.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        laidOut(list, 5000);
        assertEquals(1, list.getAdapter().getItemCount());
        assertTrue(text(list, 0), text(list, 0).startsWith("Cramer's rule\n"));
        ((ToggleButton) list.getChildAt(0).findViewById(R.id.btn_add_to_favorite)).performClick();
        first.pause().stop().destroy();

        FormulasActivity second = Robolectric.buildActivity(FormulasActivity.class, intent).setup().get();
        list = laidOut((RecyclerView) second.findViewById(R.id.recycler_view), 5000);
        assertEquals(second.getString(R.string.title_favorite_formulas), text(list, 0));
        assertTrue(text(list, 1).startsWith("Cramer's rule\n"));
        assertTrue(((ToggleButton) list.getChildAt(1).findViewById(R.id.btn_add_to_favorite)).isChecked());
        AutoCompleteTextView secondSearch = second.findViewById(R.id.edit_search);
        assertEquals("cramer", secondSearch.getAdapter().getItem(0));
    }

    @Test
    public void modeInfoButtonOpensTheModesFormulas() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        main.findViewById(R.id.btn_modes).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView modes = laidOut((RecyclerView) ShadowDialog.getLatestDialog().findViewById(R.id.recycler_view), 30000);
        modes.getChildAt(ModeRegistry.getAllModes().indexOf(CalcMode.STAT)).findViewById(R.id.btn_document).performClick();
        Intent intent = shadowOf(main).getNextStartedActivity();

        FormulasActivity formulas = Robolectric.buildActivity(FormulasActivity.class, intent).setup().get();
        RecyclerView list = laidOut((RecyclerView) formulas.findViewById(R.id.recycler_view), 300);
        assertEquals(main.getString(R.string.title_formula_category_8), text(list, 0));
    }
}
