package app.ui.edit;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import app.config2.AppSettings;
import app.result.Result;
import eval.config.EvaluateConfig;

import com.calculator.tool.fx350ex.R;
import com.calculator.tool.fx350ex.view.display.ExpressionDisplay;

import java.util.ArrayList;

/**
 * Result-format popup: the result shown as a fraction, a mixed fraction and a decimal, each under
 * the name of its form. Forms the result has no value in are left out.
 */
public class Calculator extends PopupWindow {

    public Calculator(Activity activity, Result result) {
        super(activity);
        AppSettings settings = AppSettings.getInstance(activity);
        ArrayList<Result> forms = new ArrayList<>();
        for (int i = 0; i < 3; i++) {
            // A fresh config each time: a result may change the config it is given.
            EvaluateConfig config = EvaluateConfig.fromContext(activity);
            try {
                Result form = i == 0 ? result.applyFractionMode(config)
                        : i == 1 ? result.applyMixedFractionMode(config)
                        : result.applyDecimalMode(config);
                if (form != null && !forms.contains(form)) {
                    forms.add(form);
                }
            } catch (Exception e) {
                // no value in this form
            }
        }

        LayoutInflater inflater = LayoutInflater.from(activity);
        View content = inflater.inflate(R.layout.popup_result_format, null);
        ViewGroup container = (ViewGroup) content.findViewById(R.id.container);
        for (Result form : forms) {
            View row = inflater.inflate(R.layout.list_item_result_format, container, false);
            ((TextView) row.findViewById(R.id.txt_name)).setText(form.getDisplayName(activity));
            ((ExpressionDisplay) row.findViewById(R.id.display_output)).setExpression(form.buildTerms(settings));
            container.addView(row);
        }
        setContentView(content);
        setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setFocusable(true);
        setOutsideTouchable(true);
    }
}
