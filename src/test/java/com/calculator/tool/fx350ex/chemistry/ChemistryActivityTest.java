package com.calculator.tool.fx350ex.chemistry;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.calculator.tool.fx350ex.R;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The chemistry screen as the main menu opens it: the equation search and the element table,
 * over the data the screen unpacks on its first start.
 */
@RunWith(RobolectricTestRunner.class)
public class ChemistryActivityTest {

    private static ChemistryActivity open(String type) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ChemistryActivity.class)
                .putExtra("type", type);
        return Robolectric.buildActivity(ChemistryActivity.class, intent).setup().get();
    }

    /** The first lines of the list's rows, once the list holds that many rows (the loads run off the main thread). */
    private static List<String> rows(View root, int count) throws InterruptedException {
        RecyclerView list = root.findViewById(R.id.recycler_view);
        if (list == null) list = (RecyclerView) root;
        for (int i = 0; i < 500 && list.getAdapter().getItemCount() != count; i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        list.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(50000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1000, 50000);
        List<String> rows = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            rows.add(((TextView) list.getChildAt(i).findViewById(android.R.id.text1)).getText().toString());
        }
        return rows;
    }

    private static View content(ChemistryActivity activity) {
        return activity.getSupportFragmentManager().findFragmentById(R.id.content).getView();
    }

    @Test
    public void equationsListAllAndTheReactantSearchFindsWater() throws Exception {
        ChemistryActivity activity = open("equations");
        assertEquals(16, rows(content(activity), 16).size());

        ((EditText) activity.findViewById(R.id.edit_reactants)).setText("H2");
        List<String> found = rows(content(activity), 3);
        assertTrue(found.toString(), found.contains("2H2 + O2 → 2H2O"));
        assertTrue(found.contains("N2 + 3H2 → 2NH3"));
        assertEquals(3, found.size());
    }

    @Test
    public void productsMatchWithoutCoefficientsAndNoMatchShowsTheEmptyText() throws Exception {
        ChemistryActivity activity = open("equations");
        rows(content(activity), 16);
        ((EditText) activity.findViewById(R.id.edit_products)).setText("2H2O");
        List<String> found = rows(content(activity), 4);
        assertEquals("[2H2 + O2 → 2H2O, 2H2O2 → 2H2O + O2, CH4 + 2O2 → CO2 + 2H2O, NaOH + HCl → NaCl + H2O]",
                found.toString());
        assertEquals(View.GONE, activity.findViewById(R.id.empty_view).getVisibility());

        ((EditText) activity.findViewById(R.id.edit_reactants)).setText("Au");
        assertEquals(0, rows(content(activity), 0).size());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.empty_view).getVisibility());
    }

    @Test
    public void atomicListsTheElementsAndOxygenShowsItsMassAndEquations() throws Exception {
        ChemistryActivity activity = open("atomic");
        List<String> elements = rows(content(activity), 118);
        assertEquals("8  O  Oxygen", elements.get(7));

        RecyclerView list = (RecyclerView) content(activity);
        list.getChildAt(7).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        View detail = content(activity);
        String facts = ((TextView) detail.findViewById(R.id.text_details)).getText().toString();
        assertTrue(facts, facts.contains("Atomic mass: 15.999"));
        assertEquals(View.GONE, detail.findViewById(R.id.container_search).getVisibility());
        List<String> equations = rows(detail, 8);
        assertEquals("2H2 + O2 → 2H2O", equations.get(0));
        assertTrue(equations.toString(), equations.contains("2KClO3 → 2KCl + 3O2"));
    }
}
