/*
 * Shows a grid of cells from which the user picks a matrix size. Tapping a cell presses every cell
 * from the top-left corner to that cell and shows the size as "rows × cols". The select button
 * reports the 1-based size to the listener and closes the dialog. onViewCreated must finish before
 * any tap: it reads the cells from the layout, wires their clicks and then picks a starting cell.
 */
package app.matrix;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.ui.base.BaseWindowDialog;

import com.calculator.tool.fx350ex.R;

import java.io.OutputStream;
import java.util.ArrayList;

public class DimensionPickerDialog extends BaseWindowDialog implements View.OnClickListener {

	protected ExceptionInInitializerError initializerError;
	protected Short shortValue;
	/**
	 * Row-major grid filled by collectCells, with the outer index as the row and the inner index
	 * as the column; the pairs in selection index into it.
	 */
	private final ArrayList<ArrayList<View>> cellViews;
	private TextView sizeText;
	private DimensionPickerDialog.SelectionListener listener;
	private OutputStream outputStream;

	public interface SelectionListener {
		void onSelected(int rows, int cols);
	}

	/**
	 * The 0-based [row, col] of the last tapped cell, set by selectCell; it is null if the tapped
	 * view was not found in the grid.
	 */
	private Integer[] selection = null;
	/**
	 * A 1-based [rows, cols] pair, of which only the first two entries are read.
	 */
	private int[] initialSelection = null;

	public void setListener(DimensionPickerDialog.SelectionListener listener) {
		this.listener = listener;
	}

	public void setInitialSelection(int[] initialSelection) {
		this.initialSelection = initialSelection;
	}

	public DimensionPickerDialog() {
		cellViews = new ArrayList<ArrayList<View>>();
	}

	public static DimensionPickerDialog newInstance(DimensionPickerDialog.SelectionListener listener, int[] initialSelection) {
		// The bundle stays empty; the listener and the initial size live only in the instance
		// fields.
		Bundle arguments = new Bundle();

		DimensionPickerDialog fragment = new DimensionPickerDialog();
		fragment.setArguments(arguments);
		fragment.setListener(listener);
		fragment.setInitialSelection(initialSelection);
		return fragment;
	}

	@Override
	public int getLayoutId() {
		return R.layout.deoqlaeykmdujcptc_mlrmvqxkmppmckunlq_fvqimulww_t_tbac;
	}

	@Override
	public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);

		sizeText = (TextView) view.findViewById(R.id.txt_size);

		collectCells(view);
		bindCellClicks();
		View btnSelect = view.findViewById(R.id.btn_select);
		btnSelect.setOnClickListener(this);

		View initial;
		// The 1-based values are turned into grid indexes, so {2, 3} picks the second row's third
		// cell; they must lie within the grid because nothing checks the range. Without a usable
		// pair, index (2, 2) gives a 3 × 3 start.
		if (initialSelection != null && initialSelection.length >= 2) {
			int row = initialSelection[0] - 1;
			int col = initialSelection[1] - 1;
			initial = cellViews.get(row).get(col);
		} else {
			initial = cellViews.get(2).get(2);
		}
		// Going through onClick runs selectCell, so the pressed cells, the size text and selection
		// are set before the select button can be tapped.
		onClick(initial);
	}

	private void bindCellClicks() {
		for (ArrayList<View> row : cellViews) {
			for (View cell : row) {
				cell.setOnClickListener(this);
			}
		}
	}

	@Override
	public void onStart() {
		super.onStart();
		setupWindow();
	}

	@Override
	public void onClick(View view) {
		// Any view other than the select button is handled as a grid cell.
		if (view.getId() != R.id.btn_select) {
			selectCell(view);
		} else {
			confirmSelection();
		}
	}

	private void confirmSelection() {
		if (listener != null) {
			// Adds 1 to turn indexes into counts: selection {1, 2} reports 2 rows and 3 columns.
			listener.onSelected(selection[0] + 1, selection[1] + 1);
		}
		dismiss();
	}

	private void updateSizeText() {
		// For example, selection {2, 2} shows "3 × 3".
		String size = (selection[0] + 1) + " × " + (selection[1] + 1);
		sizeText.setText(size);
	}

	private void collectCells(@NonNull View root) {
		cellViews.clear();
		LinearLayout table = (LinearLayout) root.findViewById(R.id.table_layout);
		for (int i = 0; i < table.getChildCount(); i++) {
			// Only LinearLayout children count as rows. The tag uses the child index i, which
			// matches the row's index in cellViews only when every earlier child is also a row.
			if (table.getChildAt(i) instanceof LinearLayout) {
				ArrayList<View> rowList = new ArrayList<View>();
				LinearLayout row = (LinearLayout) table.getChildAt(i);
				for (int j = 0; j < row.getChildCount(); j++) {
					View cell = row.getChildAt(j);
					// The third cell of the second child is tagged "2x3".
					cell.setTag((i + 1) + "x" + (j + 1));
					rowList.add(cell);
				}
				cellViews.add(rowList);
			}
		}
	}

	private void selectCell(@NonNull final View target) {
		final Integer[] selectedPos = findCellPosition(target);

		// Unpress all cells
		for (ArrayList<View> row : cellViews) {
			for (View cell : row) {
				cell.setPressed(false);
			}
		}

		// Press cells between (0,0) and selectedPos
		if (selectedPos != null) {
			// Presses a rectangle anchored at (0, 0): selectedPos {1, 2} presses rows 0–1 and
			// columns 0–2, which is six cells. Each row up to the chosen one needs at least
			// selectedPos[1] + 1 cells.
			for (int i = 0; i <= selectedPos[0]; i++) {
				for (int j = 0; j <= selectedPos[1]; j++) {
					cellViews.get(i).get(j).setPressed(true);
				}
			}
		}

		// Apply press to target after a delay
		target.postDelayed(new Runnable() {
			@Override
			public void run() {
				target.setPressed(true);
			}
		}, 50);

		selection = selectedPos;
		updateSizeText();
	}

	/**
	 * Matches by reference, not by equals, and scans row by row; the first match gives the 0-based
	 * [row, col].
	 */
	private Integer[] findCellPosition(View cell) {
		for (int i = 0; i < cellViews.size(); i++) {
			for (int j = 0; j < cellViews.get(i).size(); j++) {
				if (cell == cellViews.get(i).get(j)) {
					return new Integer[]{i, j};
				}
			}
		}
		return null; // Cell not found
	}
}
