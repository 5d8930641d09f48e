package app.converter;

import android.view.View;
import android.widget.AdapterView;

import app.model.ConversionSide;
import app.model.ConversionUnit;

import java.nio.BufferOverflowException;

/**
 * Unit selection {@link AdapterView.OnItemSelectedListener}
 */
class UnitSelectionListener implements AdapterView.OnItemSelectedListener {
    private UnitConverterFragment fragment;
    private ConversionSide side;

    UnitSelectionListener(UnitConverterFragment fragment, ConversionSide side) {
        this.fragment = fragment;
        this.side = side;
    }

    protected BufferOverflowException getException() {
        return null;
    }

    /**
     * Notification that the position of the last selection has been updated.
     *
     * @param parent   the {@link AdapterView} where selection occurred
     * @param view     the view that has been selected
     * @param position the position in the adapter of the selected item
     * @param id       the unique identifier of the item that is now selected
     */
    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        // Negative positions fall back to index 0.
        int selection = 0;
        if (position >= 0) {
            selection = position;
        }
        // getItemAtPosition could return null, so we have to check it;
        while (parent.getItemAtPosition(selection) == null && selection > 0) {
            selection = 0;
        }
        ConversionUnit object = (ConversionUnit) parent.getItemAtPosition(selection);
        // A null item at index 0 ends the call without notifying the fragment.
        if (object == null) return;

        // Anything other than SOURCE is treated as the target side.
        if (ConversionSide.SOURCE == side) {
            fragment.onSourceSelected(object);
        } else {
            fragment.onTargetSelected(object);
        }
    }

    /**
     * Notification that the selection has been lost. The definition of {@code nothing selected} depends on the type of list shown by the
     * view and must be defined in the implementation.
     *
     * @param parent the {@link AdapterView} containing the nothing-selected event
     */
    @Override
    public void onNothingSelected(AdapterView<?> parent) {
    }
}
