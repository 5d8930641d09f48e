/*
 * Shows one element's page. The element arrives serialized in the fragment arguments, and
 * onViewCreated fills the name and facts texts from it. On first creation only, it nests an
 * EquationsFragment under the details. Every empty value is skipped, so elements with sparse data
 * show shorter pages.
 */
package app.chemistry.ui;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import app.chemistry.data.AtomicElement;
import com.calculator.tool.fx350ex.R;

import java.util.ArrayList;
import java.util.List;

/**
 * One element's page: its symbol and names, the facts the data gives for it, and below them the
 * equations it takes part in as the free element, reactions first (an {@link EquationsFragment}
 * with their ids).
 */
public class AtomicDetailFragment extends Fragment {
    private static final String KEY_ATOMIC = "atomic";

    public static AtomicDetailFragment newInstance(AtomicElement element) {
        Bundle bundle = new Bundle();
        // The element travels in the arguments, so it is available again when the fragment is
        // recreated.
        bundle.putSerializable(KEY_ATOMIC, element);
        AtomicDetailFragment fragment = new AtomicDetailFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_atomic, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        AtomicElement element = (AtomicElement) getArguments().getSerializable(KEY_ATOMIC);
        ((TextView) view.findViewById(R.id.text_name)).setText(
                element.getFormula() + "  " + element.getEnName() + " (" + element.getViName() + ")");

        List<String> lines = new ArrayList<>();
        addLine(lines, R.string.label_atomic_number, String.valueOf(element.getId()));
        addLine(lines, R.string.label_atomic_mass, element.getMass());
        addLine(lines, R.string.label_state, element.getStatus());
        addLine(lines, R.string.label_electronegativity, element.getElectronegativity());
        addLine(lines, R.string.label_melting_point, element.getMeltingTemp());
        addLine(lines, R.string.label_boiling_point, element.getBoilingTemp());
        // The free text goes in unlabelled, after the labelled facts.
        if (!TextUtils.isEmpty(element.getMore())) lines.add(element.getMore());
        ((TextView) view.findViewById(R.id.text_details)).setText(TextUtils.join("\n", lines));

        // The child fragment manager restores the nested fragment on recreation, so it is only
        // added when there is no saved state.
        if (savedInstanceState == null) {
            // Equation ids come first, then product ids not already present, so an equation in
            // both lists appears once, at its first place. For example, [a, b] and [b, c] give [a,
            // b, c].
            ArrayList<String> ids = new ArrayList<>(element.getEquationIds());
            for (String id : element.getProductIds()) {
                if (!ids.contains(id)) ids.add(id);
            }
            getChildFragmentManager().beginTransaction()
                    .replace(R.id.container_equations, EquationsFragment.newInstance(ids))
                    .commit();
        }
    }

    /**
     * Adds "label: value" when the data has a value.
     */
    private void addLine(List<String> lines, int label, String value) {
        if (!TextUtils.isEmpty(value)) lines.add(getString(label) + ": " + value);
    }
}
