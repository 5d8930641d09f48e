/*
 * Base fragment that builds an optional strip of extra editor keys in a container and shows it
 * only while the soft keyboard appears open. setupKeyRows checks the AppSettings flag, then
 * registers two global-layout listeners on the anchor view. The first runs once and sizes the
 * strip to the anchor's width. The second stays registered and toggles visibility from the
 * window's visible frame. Each key button inserts its selected text into whichever CodeEditor
 * currently holds focus.
 */
package app.ui.editor;

import android.graphics.Rect;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.LinearLayout;

import app.config2.AppSettings;
import com.calculator.tool.fx350ex.R;
import com.calculator.tool.fx350ex.view.dragbutton.DirectionButton;
import com.calculator.tool.fx350ex.view.dragbutton.DragData;
import com.calculator.tool.fx350ex.view.dragbutton.DragListener;
import com.calculator.tool.fx350ex.view.dragbutton.KeyRows;
import com.soltavik.common.utils.UnitUtils;
import com.soltavik.ide.editor.view.CodeEditor;

import java.util.ArrayList;
import java.util.HashMap;

public abstract class EditorKeyboardFragment extends Fragment {
    protected Exception error;

    private NoSuchMethodError createLookupError() {
        return null;
    }

    private NumberFormatException createNumberError() {
        return null;
    }

    protected VerifyError createVerifyError() {
        return null;
    }

    protected void setupKeyRows(final LinearLayout container, final View anchor) {
        if (container == null) return;
        boolean show = AppSettings.getInstance(getContext()).isExtraKeysEnabled();
        // When the setting is off the strip is hidden and neither listener is registered, so it
        // stays hidden.
        if (!show) {
            container.setVisibility(View.GONE);
            return;
        }

        // Each HashMap becomes one DirectionButton through setDirectionTextMap, so these eight
        // rows give at most eight buttons, laid out in this order.
        final ArrayList<HashMap<String, String>> rows = new ArrayList<>();
        rows.add(KeyRows.row("+", "-", "*", "/", "^"));
        rows.add(KeyRows.row(",", "(", ")", "[", "]"));
        rows.add(KeyRows.row(":=", "{", "}", "++", "--"));
        rows.add(KeyRows.row(";", "/=", "+=", "-=", "*="));
        rows.add(KeyRows.row("->", "&&", "||", "!", "/;"));
        rows.add(KeyRows.row(".", ">", "<", "==", "!="));
        rows.add(KeyRows.row("0", "1", "2", "3", "4"));
        rows.add(KeyRows.row("5", "6", "7", "8", "9"));
        //resize key rows
        anchor.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // Removing itself first makes the sizing run once, on the first layout, when the
                // anchor width is known; later layouts keep the buttons as built.
                anchor.getViewTreeObserver().removeGlobalOnLayoutListener(this);
                // One column per 75 dp of anchor width: if 75 dp converts to 225 px, a 1080 px
                // anchor gives 1080 / 225 = 4 columns, so only the first four rows get buttons.
                final int columns = anchor.getWidth() / UnitUtils.dpToPx(anchor.getContext(), 75);
                container.removeAllViews();

                //create button and resize
                for (int i = 0; i < Math.min(columns, rows.size()); i++) {
                    final HashMap<String, String> keyMap = rows.get(i);

                    final DirectionButton childView = (DirectionButton) LayoutInflater.from(getContext())
                            .inflate(R.layout.direction_button, null);
                    childView.setDirectionTextMap(keyMap);
                    childView.setOnDragListener(new DragListener() {
                        @Override
                        public boolean onDrag(View v, DragData draggedData, String selected, boolean click) {
                            // Only clicks insert text, and only when the focused view is a
                            // CodeEditor; otherwise nothing happens.
                            if (click) {
                                View currentFocus = getActivity().getWindow().getCurrentFocus();
                                if (currentFocus instanceof CodeEditor) {
                                    ((CodeEditor) currentFocus).insert(selected);
                                }
                            }
                            return false;
                        }
                    });
                    // A zero width with weight 1 makes the buttons share the strip's width
                    // equally.
                    LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(0,
                            ViewGroup.LayoutParams.MATCH_PARENT);
                    params.weight = 1;
                    container.addView(childView, params);
                }
                // The weight sum equals columns, so when there are more columns than rows the
                // buttons fill only part of the width, one column each.
                container.setWeightSum(columns);
            }
        });

        //show view when keyboard open and hide when keyboard hide
        anchor.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                Rect r = new Rect();
                anchor.getWindowVisibleDisplayFrame(r);
                // Root height minus visible frame height is the covered area: a root of 2000 px
                // with 1100 px visible gives 900 > 300, so the strip is shown.
                int heightDiff = anchor.getRootView().getHeight() - (r.bottom - r.top);
                if (heightDiff > 300) { // if more than 300 pixels, its probably a keyboard...
                    container.setVisibility(View.VISIBLE);
                } else {
                    container.setVisibility(View.GONE);
                }
            }
        });
    }

    protected Process createProcess() {
        return null;
    }
}
