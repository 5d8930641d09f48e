/*
 * Base fragment for the calculator display: it inflates the input editor, wires the toolbar
 * buttons and status labels it finds in the host activity, and serves as the view side of
 * CalculatorContract. A presenter injected through setPresenter calls the host methods. Most of
 * those forward to the EditorView returned by getPresenterLifecycle and do nothing when it is
 * null. onViewCreated loads AppSettings, looks up views, wires buttons, prepares the editor and
 * hides the progress bar, in that order. Text size and mode labels follow the settings through
 * openHelp and setOptions, and the cursor index and cursor flag survive recreation through the
 * saved-state bundle.
 */
package app.display2;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import app.data.ExpressionList;
import eval.config.DecimalMode;
import app.result.Result;
import app.result.SolutionResult;
import app.config2.AppSettings;
import app.calculator.CalculatorContract;
import app.ui.edit.Calculator;
import app.keyboard.KeyboardController;
import app.calculator.keyboard.KeyboardHost;
import app.mode.CalcMode2;
import app.util2.FeedbackUtils;
import app.ui4.ScrollView2;
import c.s.editor.EditorView;

import com.calculator.tool.fx350ex.R;
import com.calculator.tool.fx350ex.formulas.FormulasActivity;
import com.calculator.tool.fx350ex.premium.PremiumActivity;
import com.google.firebase.analytics.FirebaseAnalytics;

public abstract class BaseDisplayFragment extends Fragment implements CalculatorContract.Host {
    /**
     * Bundle keys under which onSaveInstanceState stores the editor's cursor index and cursor
     * flag, and from which setupInput reads them back.
     */
    public static final String CURSOR_INDEX_KEY = "KEY_CURSOR_INDEX";
    public static final String CURSOR_ENABLE_KEY = "KEY_CURSOR_ENABLE";
    /**
     * Built with the no-argument constructor, so it posts to the looper of the thread that creates
     * the fragment; onReset, setTitleRes and setSubtitle run their work through it.
     */
    protected final Handler handler = new Handler();
    /**
     * Null until setPresenter runs. showFragment, showNotice, showResultMenu and the settings and
     * unit-converter buttons use it without a null check, so the presenter must be set before they
     * run.
     */
    protected CalculatorContract.Presenter controller;
    /**
     * Assigned in onViewCreated. The zoom buttons, openHelp, setOptions and both label updates
     * read it, so they depend on the view having been created.
     */
    protected AppSettings settings;
    protected TextView outputTypeView;
    protected TextView angleModeView;
    protected EditorView inputDisplay;
    protected View containerView;
    protected ProgressBar progressBar;
    protected ScrollView2 scrollView;
    /**
     * Click handler subclasses can attach to result views. When the keyboard state holds a result,
     * it opens the result menu anchored to the tapped view. Otherwise it feeds the btn_s_to_d key
     * to the display as if that key were pressed. It does nothing before a presenter is set.
     */
    protected final View.OnClickListener resultClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            if (controller == null) return;
            KeyboardController keyboard = controller.getDisplay().getDefaultState();
            Result result = keyboard.getResult();
            if (result != null) {
                showResultMenu(result, v);
            } else {
                controller.getDisplay().appendKey(R.id.btn_s_to_d);
            }
        }
    };


    /**
     * These buttons are looked up through getActivity(), not through this fragment's view, so any of them
     * may be absent; absent ones are skipped.
     */
    private void setupButtons() {
        // Without an attached activity none of the buttons can be found, so nothing is wired.
        if (getActivity() == null) return;
        View btnZoomIn = getActivity().findViewById(R.id.btn_zoom_in);
        if (btnZoomIn != null) {
            btnZoomIn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The cast truncates, e.g. 20 becomes 22 here and 18 on zoom out, while zoom
                    // in always grows the size by at least 1. openHelp then applies the new
                    // size to the input.
                    settings.setTextSize((int) Math.max(settings.getTextSize() + 1, settings.getTextSize() * 1.1f));
                    openHelp();
                }
            });
        }
        View btnZoomOut = getActivity().findViewById(R.id.btn_zoom_out);
        if (btnZoomOut != null) {
            btnZoomOut.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Zoom out scales by 0.9 and truncates, so small sizes also drop: 9 becomes 8,
                    // because 8.1 is cut to 8.
                    settings.setTextSize((int) (settings.getTextSize() * 0.9f));
                    openHelp();
                }
            });
        }
        View btnUpgradeSmall = getActivity().findViewById(R.id.btn_upgrade_small);
        if (btnUpgradeSmall != null) {
            btnUpgradeSmall.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Both this button and the formulas button start their activity with request
                    // code 0.
                    startActivityForResult(new Intent(getActivity(), PremiumActivity.class), 0);
                }
            });
        }
        View btnSetting = getActivity().findViewById(R.id.btn_setting);
        if (btnSetting != null) {
            btnSetting.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    controller.openSettings();
                }
            });
        }
        View btnFormula = getActivity().findViewById(R.id.btn_math_formulas);
        if (btnFormula != null) {
            // The rotation target is absolute, so the button spins only while its rotation is not
            // already 360 degrees; a later setup on the same activity view leaves it still.
            btnFormula.animate().rotation(360).setStartDelay(500).start();
            btnFormula.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    startActivityForResult(new Intent(getActivity(), FormulasActivity.class), 0);
                }
            });
        }
        View btnUnitConverter = getActivity().findViewById(R.id.btn_unit_converter);
        if (btnUnitConverter != null) {
            btnUnitConverter.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    controller.openUnitConverter();
                }
            });
        }

    }

    private void updateSymbolicMode() {
        // The label view lives in the activity and may be absent, in which case there is nothing
        // to update.
        if (outputTypeView == null) return;
        DecimalMode symbolicMode = settings.isSymbolicMode() ? DecimalMode.SYMBOLIC : DecimalMode.DECIMAL;
        outputTypeView.setText(symbolicMode.getLabel());
    }

    private void updateAngleMode() {
        if (angleModeView == null) return;
        angleModeView.setText(settings.getAngleMode().getLabel());
    }

    private void setupInput(View rootView, Bundle savedInstanceState) {
        inputDisplay = (EditorView) rootView.findViewById(R.id.display_input);
        if (inputDisplay != null) {
            final EditorView display = this.inputDisplay;
            // Cursor, zoom and gestures start enabled; a restored cursor flag further down can
            // switch the cursor off again.
            display.setCursorEnable(true);
            display.setZoomEnable(true);
            display.setEnableGestureDetector(true);

            ((View) display).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // This local shadows the outer display. Only while a result is shown does a
                    // tap on the input send btn_left to the presenter's display; other taps are
                    // ignored here.
                    CalculatorContract.KeyboardActionListener display = controller.getDisplay();
                    if (display != null && display.getDefaultState().isResultShown()) {
                        display.appendKey(R.id.btn_left);
                    }
                }
            });
            View scrollView = rootView.findViewById(R.id.display_input_scroll_view);
            // Only a ScrollView2 can be linked to the editor; a view of another type under this id
            // is ignored.
            if (scrollView instanceof ScrollView2) {
                display.setScrollView(((ScrollView2) scrollView));
            }
        }

        // Restoring runs after the defaults above, so a saved false flag keeps the cursor off
        // after recreation. When a key is absent, getInt and getBoolean return 0 and false.
        if (savedInstanceState != null && this.inputDisplay != null) {
            int cursorIndex = savedInstanceState.getInt(CURSOR_INDEX_KEY);
            boolean cursor = savedInstanceState.getBoolean(CURSOR_ENABLE_KEY);
            this.inputDisplay.setCursorIndex(cursorIndex);
            this.inputDisplay.setCursorEnable(cursor);
        }
    }

    private void findViews(View view) {
        this.scrollView = (ScrollView2) view.findViewById(R.id.display_scroll);
        this.containerView = view.findViewById(R.id.container_display);

        FragmentActivity activity = getActivity();
        // Unlike the scroll and container views, these are read through getActivity(), not from this
        // fragment's view.
        this.progressBar = (ProgressBar) activity.findViewById(R.id.progress_eval);

        this.angleModeView = (TextView) activity.findViewById(R.id.txt_angle_mode);
        this.outputTypeView = (TextView) activity.findViewById(R.id.txt_output_type);
    }

    @Override
    public void onResume() {
        super.onResume();
        // The keyboard state is resumed only when a presenter and its display already exist;
        // before setPresenter this step is skipped.
        if (this.controller != null && this.controller.getDisplay() != null) {
            KeyboardController keyboard = this.controller.getDisplay().getDefaultState();
            if (keyboard != null) {
                keyboard.onResume();
            }
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated without attaching, because the fragment manager adds the returned view to the
        // container itself.
        return inflater.inflate(R.layout.fragment_display, container, false);
    }

    /**
     * The host contract requires this method; this fragment takes no action on finish.
     */
    @Override
    public void finish() {

    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Order matters: settings must be set before any handler or openHelp reads it, and
        // findViews must run before refresh, which hides the progress bar that findViews looked
        // up.
        this.settings = AppSettings.getInstance(getContext());
        findViews(view);
        setupButtons();
        setupInput(view, savedInstanceState);
        refresh();
    }

    @Override
    public void setPresenter(CalculatorContract.Presenter presenter) {
        this.controller = presenter;
    }


    /**
     * A SolutionResult is handed to the controller. Any other result opens a drop-down anchored to
     * the tapped view, whose rows show their form through the keyboard controller, and logs an
     * analytics event. A failure is printed and swallowed so tapping a
     * result cannot crash the screen.
     */
    protected final void showResultMenu(Result result, View anchor) {
        try {
            if (result instanceof SolutionResult) {
                this.controller.showMathJax((SolutionResult) result);
            } else {
                Calculator menu = new Calculator(getActivity(), result);
                KeyboardController keyboard = this.controller.getDisplay().getDefaultState();
                // The menu is linked to the keyboard only when the default state is a
                // KeyboardHost; otherwise it is shown without one.
                if (keyboard instanceof KeyboardHost) menu.setKeyboardHost((KeyboardHost) keyboard);
                menu.showAsDropDown(anchor);
                // The event is logged with an empty parameter bundle only after the menu has been
                // shown.
                FirebaseAnalytics.getInstance(getActivity()).logEvent("click_show_result_format",
                        new Bundle());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    @Override
    public void setExpressions(ExpressionList list) {
        // getPresenterLifecycle returns the input editor, so this replaces the editor's content;
        // without an editor the list is dropped.
        EditorView display = getPresenterLifecycle();
        if (display != null) {
            display.setContent(list);
        }
    }

    @Override
    public void showFragment(Result result) {
        // Replaces the input content, whereas showNotice shows the result in the output.
        setExpressions(result.buildTerms(this.controller.getLifecycle()));
    }

    @Override
    public void setFullscreen(boolean fullscreen) {
        // Here fullscreen only controls the cursor: true shows it, false hides it.
        EditorView display = getPresenterLifecycle();
        if (display != null) {
            display.setCursorEnable(fullscreen);
        }
    }

    @Override
    public void onUndo() {
        EditorView display = getPresenterLifecycle();
        if (display != null) {
            display.onUndo();
        }
    }

    @Override
    public void onRedo() {
        EditorView display = getPresenterLifecycle();
        if (display != null) {
            display.onRedo();
        }
    }

    @Override
    public void onZoomIn() {
        // Zooms the editor view itself, unlike the toolbar zoom buttons, which change the stored
        // text size that openHelp applies.
        EditorView mDisplayView = getPresenterLifecycle();
        if (mDisplayView != null) {
            mDisplayView.onZoomIn();
        }
    }

    @Override
    public void onZoomOut() {
        EditorView mDisplayView = getPresenterLifecycle();
        if (mDisplayView != null) {
            mDisplayView.onZoomOut();
        }
    }

    @Override
    public void onReset() {
        // scroll to the bottom once the content has been laid out
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                // The delayed task may run after the views are gone, so the scroll view is checked
                // again at that point.
                if (scrollView != null) {
                    scrollView.scrollInDirection(View.FOCUS_DOWN, -1);
                }
            }
        }, 200);

    }

    @Override
    public void onDismiss() {
        // Scrolls to the top at once, unlike onReset, which waits 200 ms before scrolling to the
        // bottom.
        if (scrollView != null) {
            scrollView.scrollInDirection(View.FOCUS_UP, -1);
        }
    }

    @Override
    public void setTitleRes(final int titleRes) {
        // The toast is posted to the handler rather than shown inline, and the activity is read
        // only when the task runs.
        handler.post(new Runnable() {
            @Override
            public void run() {
                com.soltavik.common.utils.ToastUtil.showToast(getActivity(), titleRes, 0);
            }
        });
    }

    /**
     * String titles are ignored; only setTitleRes and setSubtitle show anything.
     */
    @Override
    public void setTitle(String title) {
    }

    @Override
    public int getOrientation() {
        // The value returned is the editor's cursor index, or 0 when there is no editor.
        EditorView display = getPresenterLifecycle();
        if (display != null) {
            return display.getCursorIndex();
        }
        return 0;
    }

    @Override
    public void showNotice(Result r) {
        // Terms are built with the presenter's lifecycle, as in showFragment, but handed to
        // showLegacyEntries instead of replacing the editor's content.
        showLegacyEntries(r.buildTerms(this.controller.getLifecycle()));
    }


    @Override
    public void setProgress(int percent) {
        // The percent value is applied directly as the editor's cursor index; nothing is scaled or
        // clamped here.
        EditorView display = getPresenterLifecycle();
        if (display != null) {
            display.setCursorIndex(percent);
        }
    }


    @Override
    public void setSubtitle(final String subtitle) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                com.soltavik.common.utils.ToastUtil.showToast(getActivity(), subtitle, 0);
            }
        });
    }

    @Override
    public void hideKeyboard() {
        // Moves the editor's cursor to index 0 and does nothing else.
        EditorView display = getPresenterLifecycle();
        if (display != null) {
            display.setCursorIndex(0);
        }
    }

    @Override
    public void hideProgress() {
        // Clears the editor's content. The progress bar itself is hidden by refresh.
        EditorView display = getPresenterLifecycle();
        if (display != null) {
            display.clear();
        }
    }


    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // State is saved only when the editor exists; setupInput reads the same two keys back.
        EditorView display = getPresenterLifecycle();
        if (display != null) {
            outState.putInt(CURSOR_INDEX_KEY, display.getCursorIndex());
            outState.putBoolean(CURSOR_ENABLE_KEY, display.isCursorEnable());
        }
    }

    @Override
    public void refresh() {
        // hide progress bar
        if (progressBar != null) {
            // Indeterminate mode is switched off before hiding; showKeyboard does the reverse,
            // making the bar visible first.
            progressBar.setIndeterminate(false);
            progressBar.setVisibility(View.INVISIBLE);
        }
    }


    @Override
    public void openHelp() {
        // Applies the stored text size to the editor, refreshes both mode labels, and shows or
        // hides the shortcut container from settings; the zoom buttons call this right after
        // changing the size.
        EditorView display = getPresenterLifecycle();
        if (display != null) {
            display.setTextSize(settings.getTextSize());
        }
        updateAngleMode();
        updateSymbolicMode();
        if (getActivity() != null) {
            View container = getActivity().findViewById(R.id.container_display_shortcut);
            if (container != null) {
                container.setVisibility(settings.isShortcutVisible() ? View.VISIBLE : View.GONE);
            }
        }
    }

    @Override
    public void setOptions(DisplayOptions options) {
        // Runs only while attached. Each boolean option shows its status view with VISIBLE or
        // removes it from layout with GONE.
        if (isAdded() && getActivity() != null) {
            getActivity().findViewById(R.id.txt_status_shift).setVisibility(options.isKeepHistory() ? View.VISIBLE : View.GONE);
            getActivity().findViewById(R.id.txt_status_alpha).setVisibility(options.isShowGrid() ? View.VISIBLE : View.GONE);
            getActivity().findViewById(R.id.txt_status_store).setVisibility(options.isShowAxes() ? View.VISIBLE : View.GONE);
            getActivity().findViewById(R.id.txt_status_rcl).setVisibility(options.isRadianMode() ? View.VISIBLE : View.GONE);
            getActivity().findViewById(R.id.txt_m_value).setVisibility(options.isFractionMode() ? View.VISIBLE : View.GONE);
            getActivity().findViewById(R.id.status_history_up).setVisibility(options.isAutoRound() ? View.VISIBLE : View.GONE);
            getActivity().findViewById(R.id.status_history_down).setVisibility(options.isSoundEnabled() ? View.VISIBLE : View.GONE);

            updateAngleMode();

            // The display-format label is hidden when its text is empty; an empty string counts as
            // no format.
            String decimalFormat = FeedbackUtils.getModeLabel(getContext(), settings.getDisplayFormat());
            TextView txtMode = (TextView) getActivity().findViewById(R.id.txt_decimal_format);
            txtMode.setVisibility(decimalFormat.isEmpty() ? View.GONE : View.VISIBLE);
            txtMode.setText(decimalFormat);

            CalcMode2 theme = options.getTheme();
            // With no theme the mode view gets an empty text but stays visible.
            String mode = theme != null ? FeedbackUtils.getModeName(theme) : "";
            TextView txtCalculatorMode = (TextView) getActivity().findViewById(R.id.txt_mode);
            txtCalculatorMode.setText(mode);

            updateSymbolicMode();
        }
    }

    @Override
    public boolean isReady() {
        // This base class always reports false.
        return false;
    }

    @Override
    public EditorView getPresenterLifecycle() {
        // Returns the input editor found in setupInput. It is null before onViewCreated or when
        // the layout has no display_input.
        return inputDisplay;
    }

    @Override
    public void showKeyboard() {
        // Shows the progress bar spinning with no set value; refresh hides it again.
        if (progressBar != null) {
            progressBar.setVisibility(View.VISIBLE);
            progressBar.setIndeterminate(true);
        }
    }

}
