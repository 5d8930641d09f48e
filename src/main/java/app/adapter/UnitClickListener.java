/*
 * A single-method callback; implementers receive the ConversionUnit object itself, not its list
 * position.
 */
package app.adapter;

import app.model.ConversionUnit;

/**
 * Told which unit of UnitAdapter's list was tapped.
 */
public interface UnitClickListener {

    void onUnitClick(ConversionUnit unit);
}
