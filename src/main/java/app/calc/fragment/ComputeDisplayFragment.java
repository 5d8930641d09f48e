/*
 * Calculator display fragment that keeps the entered expressions and the computed results as two
 * lists and shows them in an input editor and an output view. On view creation it looks up the
 * views, configures the output, applies the text size, and then restores content from the first
 * source that yields it: JSON argument extras, the saved instance bundle, or the local
 * SerialDatabase. onSaveInstanceState and onDestroy write both lists back under the keys returned
 * by updateSymbolicMode and updateAngleMode, which is how the restore paths find them again. When
 * multi-display is enabled for premium users, isReady appends a new display row and points
 * inputDisplay and outputView at that row.
 */
package app.calc.fragment;

import android.animation.Animator;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewPropertyAnimator;
import android.view.ViewTreeObserver;

import app.data.ExpressionList;
import app.data.json.Expression;
import app.data.json.ExpressionException;
import app.database.SerialDatabase;
import app.display2.BaseDisplayFragment;
import app.keyboard.KeyboardController;
import app.serial.BundleCache;
import app.serial.TokenDeserializer;
import app.ui4.ScrollView2;
import c.s.editor.EditorView;

import com.calculator.tool.fx350ex.R;
import com.calculator.tool.fx350ex.view.ListDisplayView;
import com.calculator.tool.fx350ex.view.display.DisplayOutputView;
import com.soltavik.common.purchase.AdGate;
import com.soltavik.common.debug.DebugLog;

import java.util.List;

public class ComputeDisplayFragment extends BaseDisplayFragment {
    public static final String TAG = "ComputeDisplayFragment";
    protected ListDisplayView listView;
    protected DisplayOutputView outputView;
    /**
     * Final, so restores fill it in place with replaceWith instead of assigning a new list, and
     * the same object is what gets handed to the views and the controller.
     */
    protected final ExpressionList expressions = new ExpressionList();
    protected final ExpressionList results = new ExpressionList();

    /**
     * The empty bundle has no expression extras, so restoreState skips the JSON path and uses
     * saved state or local storage.
     */
    public static ComputeDisplayFragment newInstance() {
        Bundle args = new Bundle();
        ComputeDisplayFragment fragment = new ComputeDisplayFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Precedence: JSON extras win, then the saved bundle, then local storage. For example, with
     * type "JSON" and a parsable string, the list is shown and the method returns; if parsing
     * throws ExpressionException, it falls through to the saved or local path. The type check is
     * an exact, case-sensitive match.
     */
    private void restoreState(Bundle savedInstanceState) {
        Bundle extra = getArguments();
        if (extra != null) {
            String type = extra.getString("EXTRA_EXPRESSION_TYPE");
            String str = extra.getString("EXTRA_EXPRESSION_STRING");
            if (type != null && str != null && type.equals("JSON")) {
                try {
                    ExpressionList list = new TokenDeserializer().deserialize(new Expression(str).parse());
                    if (getPresenterLifecycle() != null) {
                        getPresenterLifecycle().setContent(list);
                        // Index list.size() puts the cursor after the last token, e.g. index 5 for
                        // five tokens.
                        getPresenterLifecycle().setCursorIndex(list.size());
                    }
                    expressions.replaceWith(list);
                    return;
                } catch (ExpressionException e) {
                    e.printStackTrace();
                }
            }
        }
        // savedInstanceState is null on a fresh creation, which is when local storage is read
        // instead.
        if (savedInstanceState != null) {
            restoreSavedState(savedInstanceState);
        } else {
            setupButtons();
        }
    }

    /**
     * Loads both lists from SerialDatabase unless the clear-on-start setting is on, in which case
     * nothing is loaded. Any exception is swallowed and logged only in debug builds. If the
     * results load at 123 throws, expressions has already been replaced but no view or controller
     * is updated.
     */
    private void setupButtons() {
        if (DebugLog.DEBUG) {
            DebugLog.debug(TAG, "restoreFromLocal() called");
        }
        if (!settings.isClearDisplayOnStart()) {
            try {
                SerialDatabase serialDatabase = new SerialDatabase(getContext());
                // The keys must match the ones onDestroy writes with.
                expressions.replaceWith(serialDatabase.loadObject(updateSymbolicMode(),
                                                                  ExpressionList.class));
                results.replaceWith(serialDatabase.loadObject(updateAngleMode(), ExpressionList.class));
                if (getOutputView() != null) {
                    getOutputView().setContent(results);
                }
                if (getPresenterLifecycle() != null) {
                    getPresenterLifecycle().setContent(expressions);
                }
                // Passes the same expressions list to the controller's display and then asks the
                // keyboard's default state to refresh so it matches the loaded content.
                if (controller != null) {
                    controller.getDisplay().setExpressions(expressions);
                    KeyboardController kc = controller.getDisplay().getDefaultState();
                    if (kc != null) {
                        kc.refreshDisplay();
                    }
                }
            } catch (Exception e) {
                if (DebugLog.DEBUG) {
                    DebugLog.error(TAG, "restoreFromLocal: " + e.getMessage());
                }
            }
        }
    }

    /**
     * Reads each list only if its key is in the bundle, so a missing key leaves that list
     * unchanged. Exceptions are printed but the views are still updated, showing whatever the
     * lists held at that point.
     */
    private void restoreSavedState(Bundle savedInstanceState) {
        if (DebugLog.DEBUG) {
            DebugLog.debug(TAG, (Object) ("onRestoreState() called with: savedInstanceState = [" +
                            savedInstanceState + "]"));
        }
        // Returning here skips the view updates as well, because BundleCache needs a context.
        if (getContext() == null)
            return;
        try {
            BundleCache bh = new BundleCache(getContext());
            if (savedInstanceState.containsKey(updateSymbolicMode())) {
                ExpressionList expressions = bh
                        .read(savedInstanceState, updateSymbolicMode(), ExpressionList.class, true);
                this.expressions.replaceAllWith((List) expressions);
            }
            if (savedInstanceState.containsKey(updateAngleMode())) {
                ExpressionList results = bh
                        .read(savedInstanceState, updateAngleMode(), ExpressionList.class, true);
                this.results.replaceAllWith((List) results);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        if (getPresenterLifecycle() != null) {
            getPresenterLifecycle().setContent(expressions);
        }
        if (getOutputView() != null) {
            getOutputView().setContent(results);
        }
    }

    @Override
    public void onDestroy() {
        if (DebugLog.DEBUG) {
            DebugLog.debug(TAG, "onDestroy() called");
        }
        // Written before super.onDestroy so that the next setupButtons reads the latest lists.
        SerialDatabase serialDatabase = new SerialDatabase(getContext());
        // Subclasses that override updateSymbolicMode or updateAngleMode persist under their own
        // keys and do not share this storage.
        serialDatabase.writeObject(updateSymbolicMode(), expressions);
        serialDatabase.writeObject(updateAngleMode(), results);
        super.onDestroy();
    }

    @Override
    public View onCreateView(final LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // attachToRoot is false because the fragment framework attaches the returned view itself.
        return inflater.inflate(R.layout.mfjex_ndforupuuyxdm_uuyfmblvcbivqderlmn_qrfbjrlqdngoz,
                                container, false);
    }

    @Override
    public void finish() {
        if (settings.isMultiDisplayEnabled()) {
            boolean isRemoveAds = AdGate.isPremium(getContext());
            if (listView != null && isRemoveAds) {
                listView.reset();
                isReady();
            }
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // The views must be assigned before setupOutput and openHelp use them, and restoreState
        // runs last so restored content lands in views that are already configured.
        super.onViewCreated(view, savedInstanceState);
        outputView = (DisplayOutputView) view.findViewById(R.id.display_output);
        listView = (ListDisplayView) view.findViewById(R.id.list_display_view);
        setupOutput(outputView);
        openHelp();
        restoreState(savedInstanceState);
    }

    @Override
    public void setExpressions(ExpressionList expr) {
        // The base class handles the list first; after that, this fragment's expressions takes on
        // its contents, so the next save or destroy persists it.
        super.setExpressions(expr);
        this.expressions.replaceWith(new ExpressionList(expr));
    }

    /**
     * Makes the output read-only: the cursor is hidden and disabled, and taps go to
     * resultClickListener.
     */
    protected void setupOutput(DisplayOutputView outputView) {
        outputView.getCursor().setVisible(false);
        outputView.setCursorEnable(false);
        outputView.setOnClickListener(resultClickListener);
    }

    /**
     * Key for the expressions list in both the instance bundle and SerialDatabase.
     */
    protected String updateSymbolicMode() {
        return "math_display_expression.class";
    }

    /**
     * Key for the results list in both the instance bundle and SerialDatabase.
     */
    protected String updateAngleMode() {
        return "math_display_result.class";
    }

    public DisplayOutputView getOutputView() {
        return this.outputView;
    }

    @Override
    public void showLegacyEntries(final ExpressionList results) {
        if (!isAdded()) {
            return;
        }
        final DisplayOutputView outputDisplay = getOutputView();
        if (outputDisplay != null) {
            Animator.AnimatorListener listener;
            ViewPropertyAnimator animator;
            if (results.size() == 0) {
                // Cancelling first stops a running fade from competing with the new one, for
                // example a fade-out still clearing content after a fade-in has begun.
                outputDisplay.animate().cancel();
                animator = outputDisplay.animate().alpha(0f);
                listener = new Animator.AnimatorListener() {
                    @Override
                    public void onAnimationStart(Animator animation) {

                    }

                    @Override
                    public void onAnimationEnd(Animator animation) {
                        outputDisplay.setContent(new ExpressionList());
                    }

                    @Override
                    public void onAnimationCancel(Animator animation) {

                    }

                    @Override
                    public void onAnimationRepeat(Animator animation) {

                    }
                };
            } else {
                outputDisplay.animate().cancel();
                animator = outputDisplay.animate().alpha(1f);
                listener = new Animator.AnimatorListener() {
                    @Override
                    public void onAnimationStart(Animator animation) {
                        outputDisplay.setContent(results);
                    }

                    @Override
                    public void onAnimationEnd(Animator animation) {
                    }

                    @Override
                    public void onAnimationCancel(Animator animation) {

                    }

                    @Override
                    public void onAnimationRepeat(Animator animation) {

                    }
                };
            }
            animator.setListener(listener)
                    .start();
        }
        // Stored even when the output view is null, so saving and destroying still persist the
        // latest results.
        this.results.replaceWith(new ExpressionList(results));
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        // Writes under the same keys that restoreSavedState checks with containsKey.
        super.onSaveInstanceState(outState);
        BundleCache bh = new BundleCache(getContext());
        bh.write(outState, updateSymbolicMode(), expressions);
        bh.write(outState, updateAngleMode(), results);

    }

    @Override
    public void openHelp() {
        super.openHelp();
        // The null checks let this run before onViewCreated has assigned the views.
        if (listView != null) {
            listView.setTextSize(settings.getDisplayTextSize());
        }
        if (outputView != null) {
            outputView.setTextSize(settings.getDisplayTextSize());
        }
    }

    @Override
    public boolean isReady() {
        if (DebugLog.DEBUG) {
            DebugLog.debug(TAG, "createNewDisplayView() called");
        }
        if (settings.isMultiDisplayEnabled() && AdGate.isPremium(getContext())) {
            if (listView != null) {
                if (inputDisplay != null) {
                    inputDisplay.setCursorEnable(false);
                }
                if (outputView != null) {
                    outputView.setOnClickListener(null);
                }
                final View root = listView.addDisplayView();
                inputDisplay = (EditorView) root
                        .findViewById(R.id.display_input);
                View scrollView = root
                        .findViewById(R.id.display_input_scroll_view);
                if (scrollView instanceof ScrollView2) {
                    if (inputDisplay != null) {
                        inputDisplay.setScrollView((ScrollView2) scrollView);
                    }
                }
                outputView = (DisplayOutputView) root.findViewById(R.id.display_output);
                setupOutput(outputView);
                // One-shot listener: after the first layout of the new row, it removes itself and
                // scrolls to the bottom so the new row is visible.
                root.getViewTreeObserver().addOnGlobalLayoutListener(
                        new ViewTreeObserver.OnGlobalLayoutListener() {
                            @SuppressWarnings("deprecation")
                            // We also support old api
                            @Override
                            public void onGlobalLayout() {
                                // removeOnGlobalLayoutListener exists from API 16; earlier levels
                                // only have the deprecated removeGlobalOnLayoutListener.
                                if (android.os.Build.VERSION.SDK_INT >= 16) {
                                    root.getViewTreeObserver()
                                            .removeOnGlobalLayoutListener(this);
                                } else {
                                    root.getViewTreeObserver()
                                            .removeGlobalOnLayoutListener(this);
                                }
                                // This is the inherited scrollView field, not the local variable
                                // of the same name declared earlier in isReady.
                                if (ComputeDisplayFragment.this.scrollView != null) {
                                    ComputeDisplayFragment.this.scrollView
                                            .scrollInDirection(View.FOCUS_DOWN, 0);
                                }
                            }
                        });
                return true;
            }
        }
        return false;
    }
}
