/*
 * Builds and shows a popup of the matrix menu anchored to a view, using a small themed style, and
 * sends its clicks to a new MatrixMenuHandler. While a matrix is being edited, only the first two
 * menu items are left visible.
 */
package app.matrix.ui;

import android.content.Context;
import android.support.v7.view.ContextThemeWrapper;
import android.view.Menu;
import android.view.View;
import android.widget.PopupMenu;

import app.calculator.CalculatorContract;
import app.matrix.MatrixHost;

import com.calculator.tool.fx350ex.R;

import java.io.InputStream;
import java.math.RoundingMode;
import java.nio.CharBuffer;

class MatrixPopupMenu {

	private final MatrixHost host;
	private final CalculatorContract.Presenter presenter;
	public VirtualMachineError menuError;
	private CharBuffer charBuffer;
	private InputStream inputStream;

	MatrixPopupMenu(MatrixHost host, CalculatorContract.Presenter presenter) {
		this.host = host;
		this.presenter = presenter;
	}

	public void show(View view) {
		// The presenter's activity, wrapped with SmallPopupMenuStyle, gives the popup its look.
		Context themedContext = new ContextThemeWrapper(presenter.getActivity(), R.style.SmallPopupMenuStyle);
		PopupMenu popup = new PopupMenu(themedContext, view);
		popup.getMenuInflater().inflate(R.menu.menu_matrix, popup.getMenu());
		popup.setOnMenuItemClickListener(new MatrixMenuHandler(host, view));

		if (host.getDisplayView().isEditing()) {
			Menu menu = popup.getMenu();
			// While editing only the first two items stay visible
			for (int i = 2; i < menu.size(); i++) {
				menu.getItem(i).setVisible(false);
			}
		}

		// Any exception from showing is printed, and the popup then simply does not appear.
		try {
			popup.show();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	public Process getProcess() {
		return null;
	}

	private Short getCode() {
		return null;
	}

	public RoundingMode getRounding() {
		return null;
	}

}
