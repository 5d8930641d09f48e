/*
 * Builds a keyboard view in code from a KeyLayout rather than from XML. newInstance sets the
 * layout and controller on the fields directly and also saves the layout in the arguments bundle.
 * onCreateView falls back to that bundle copy when the field is empty. It then builds a vertical
 * LinearLayout of rows sized by the layout's row weights, each row holding equally wide buttons
 * inflated from a template chosen by KeyKind. The controller is called once for every button as it
 * is created, so it has to be set before the view is built.
 */
package app.keyboard;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.calculator.tool.fx350ex.view.calcbutton.CalcButton;

import app.binding.KeyClickListener;
import app.layout.KeyLayout;
import app.ui.button.KeyKind;
import app.util2.ArrayUtils;

import java.io.BufferedWriter;

/**
 * A fragment for controlling keyboard.
 *
 */

public class KeyboardFragment extends Fragment
{
    /**
     * Arguments key for the layout; newInstance stores the layout under it, and onCreateView
     * reads it back when the layoutModel field is not set.
     */
    private static final String KEY_LAYOUT = "KeyboardFragment.KeyboardLayout";
    /**
     * Not stored in the arguments, so a fragment the framework recreates from its bundle has this
     * null, and onCreateView then skips the per-button onKeyClick call.
     */
    private KeyClickListener controller;
    /**
     * Set by newInstance or setLayoutModel; if still null when the view is created, it is read
     * back from the arguments under KEY_LAYOUT.
     */
    private KeyLayout layoutModel;

    /**
     * Creates new instance of {@link KeyboardFragment}.
     *
     * @param layoutModel Keyboard layout of fragment.
     * @param controller  Controller for keys on fragment.
     * @return The new instance.
     */
    public static KeyboardFragment newInstance(KeyLayout layoutModel,
                                               KeyClickListener controller)
    {

        Bundle args = new Bundle();
        // The layout is stored as a Serializable so that it can be restored after the framework
        // recreates the fragment from its arguments.
        args.putSerializable(KEY_LAYOUT, layoutModel);

        KeyboardFragment fragment = new KeyboardFragment();
        fragment.setController(controller);
        fragment.setLayoutModel(layoutModel);
        fragment.setArguments(args);

        return fragment;
    }

    private BufferedWriter bufferedWriter()
    {
        return null;
    }

    private UnsatisfiedLinkError unsatisfiedLinkError()
    {
        return null;
    }

    @Override
    @SuppressLint("InflateParams")
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        // Restores the layout from the arguments only when no layout was set directly; if both are
        // missing, getWeights below throws NullPointerException.
        if (layoutModel == null && getArguments() != null)
            layoutModel = (KeyLayout) getArguments().getSerializable(KEY_LAYOUT);
        Context context = getContext();
        LinearLayout layout = new LinearLayout(context);
        layout.setOrientation(LinearLayout.VERTICAL);

        float[] rowWeights = layoutModel.getWeights();
        // Sets the weight sum to the total of all row weights, so each row's share of the height
        // is its weight over that total; weights {1, 2, 2} give a sum of 5, and the second row
        // gets 2/5 of the height.
        layout.setWeightSum(ArrayUtils.sum(rowWeights));

        int[][] ids = layoutModel.getIds();
        KeyKind[][] commands = layoutModel.getCommands();
        // ids and commands are read as parallel grids: commands[i][j] picks the template for the
        // key whose id is ids[i][j], and rowWeights[i] sizes row i, so all three need matching
        // shapes.
        for (int i = 0, ids_length = ids.length; i < ids_length; i++)
        {
            LinearLayout row = new LinearLayout(context);
            row.setOrientation(LinearLayout.HORIZONTAL);
            // Each key below gets weight 1, so with the sum set to the key count the keys split
            // the row width evenly; a row of 4 keys gives each 1/4.
            row.setWeightSum(ids[i].length);
            LinearLayout.LayoutParams rowParams = new LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, 0);
            rowParams.weight = (rowWeights[i]);
            layout.addView(row, rowParams);

            for (int j = 0, idsColumnLength = ids[i].length; j < idsColumnLength; j++)
            {
                KeyKind key = commands[i][j];

                int layoutId;
                // Kinds other than main, alpha and shift fall to the multi-button template; a null
                // key makes the switch throw NullPointerException.
                switch (key)
                {
                    case main:
                        layoutId = com.calculator.tool.fx350ex.R.layout.calc_main_button;
                        break;
                    case alpha:
                        layoutId = com.calculator.tool.fx350ex.R.layout.calc_alpha_button;
                        break;
                    case shift:
                        layoutId = com.calculator.tool.fx350ex.R.layout.calc_shift_button;
                        break;
                    default:
                        layoutId = com.calculator.tool.fx350ex.R.layout.calc_multi_button;
                        break;
                }

                // Inflated with no parent, so the template's root layout params are not applied
                // and buttonParams below takes their place; each template's root must be a
                // CalcButton or the cast fails.
                CalcButton button = (CalcButton) inflater.inflate(layoutId,
                        null);
                // The id comes from the layout grid, so the id later passed to the controller is
                // ids[i][j].
                button.setId(ids[i][j]);
                LinearLayout.LayoutParams buttonParams = new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT);
                buttonParams.weight = (1);
                row.addView(button, buttonParams);

                // Runs during view creation, once per button, handing the controller the button
                // and its id.
                if (controller != null)
                    controller.onKeyClick(button, button.getId());
            }
        }


        return layout;
    }

    public ArrayStoreException arrayStoreError()
    {
        return null;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState)
    {
        super.onViewCreated(view, savedInstanceState);
    }

    @SuppressWarnings("unused")
    public void setLayoutModel(KeyLayout layoutModel)
    {
        this.layoutModel = layoutModel;
    }

    @SuppressWarnings("unused")
    public void setController(KeyClickListener controller)
    {
        this.controller = controller;
    }

    public NegativeArraySizeException negativeArraySizeError()
    {
        return null;
    }
}
