/*
 * Builds the TeX text of a result's solutions once, in newInstance, and keeps it in the dialog's
 * arguments, so a dialog rebuilt from its saved arguments shows the same text without needing the
 * result again. onViewCreated hands that text to the MathView and wires the close button, and
 * onStart sets up the window each time the dialog starts.
 */
package app.ui.edit;

import android.os.Bundle;
import android.view.View;

import app.math.rules.EvalFactory;
import app.result.SolutionResult;
import app.ui.base.BaseWindowDialog;

import com.calculator.tool.fx350ex.R;

import io.github.kexanie.library.MathView;

import org.matheclipse.core.eval.TeXUtilities;
import org.matheclipse.core.interfaces.IExpr;

import java.io.StringWriter;
import java.util.ArrayList;

/**
 * Solution dialog ("MathJaxFragment"): each solution of a result as a TeX line, x₁ = …, x₂ = …
 * (a rule x → v shows as x = v, a condition as it stands), rendered by a MathView.
 */
public class CacheUtil extends BaseWindowDialog {
    private static final String ARG_TEX = "tex";

    public static CacheUtil newInstance(SolutionResult result) {
        Bundle args = new Bundle();
        args.putString(ARG_TEX, toTeX(result.getSolutions()));
        CacheUtil dialog = new CacheUtil();
        dialog.setArguments(args);
        return dialog;
    }

    /**
     * Each solution becomes its own $$…$$ display block followed by a newline, and an empty list
     * gives an empty string. The index in x_{i+1} counts every solution, rules and conditions
     * included: for a rule followed by the plain value 3, the 3 shows as x_{2} = 3.
     */
    static String toTeX(ArrayList<IExpr> solutions) {
        // The text is made on the caller's thread, with the engine of the EvalFactory instance.
        TeXUtilities printer = new TeXUtilities(EvalFactory.getInstance().getEvaluator().getEvalEngine(), true);
        StringBuilder tex = new StringBuilder();
        for (int i = 0; i < solutions.size(); i++) {
            IExpr solution = solutions.get(i);
            tex.append("$$");
            if (solution.isRuleAST()) {
                tex.append(toTeX(printer, solution.first())).append(" = ").append(toTeX(printer, solution.second()));
            } else if (solution.isComparatorFunction() || solution.isAnd()) {
                // a condition on x, such as x < -2 from an inequality
                tex.append(toTeX(printer, solution));
            } else {
                tex.append("x_{").append(i + 1).append("} = ").append(toTeX(printer, solution));
            }
            tex.append("$$\n");
        }
        return tex.toString();
    }

    private static String toTeX(TeXUtilities printer, IExpr expr) {
        StringWriter writer = new StringWriter();
        // The printer writes into the StringWriter, whose text is then the expression's TeX.
        printer.toTeX(expr, writer);
        return writer.toString();
    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_math_jax;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ((MathView) view.findViewById(R.id.math_view)).setText(getArguments().getString(ARG_TEX));
        view.findViewById(R.id.btn_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }

    @Override
    public void onStart() {
        super.onStart();
        // Called after super.onStart, by which point the dialog's window exists.
        setupWindow();
    }
}
