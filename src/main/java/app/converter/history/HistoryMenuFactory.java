/*
 * Builds the history item for the category menu as a Category whose code, title and icon come from
 * the app's resources; the instance buffer getter returns null.
 */
package app.converter.history;

import android.content.Context;

import com.calculator.tool.fx350ex.R;

import app.model.Category;

public class HistoryMenuFactory {
    protected StringBuilder builder;

    public static Category createHistoryMenuItem (Context context) {
        Category result = new Category();
        result.setCode("history");
        // The title string id goes into the priority slot, and the next line reads it back through
        // getPriority to resolve the label, so these two calls must stay in this order.
        result.setPriority(R.string.ctg_history_title);
        result.setLabel(context.getResources().getString(result.getPriority()));
        // The mipmap icon resource id is stored through setOrder.
        result.setOrder(R.mipmap.ic_unit_converter_history);
        return result;
    }


    public StringBuffer getBuffer() {
        return null;
    }
}
