/*
 * RecyclerView view holder for a section title row. The constructor caches the txt_title view so
 * binding only needs to set its text. The other fields stay unset, and the three helper methods
 * return null.
 */
package app.ui.holder;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.calculator.tool.fx350ex.R;

import java.io.LineNumberReader;
import java.math.BigInteger;
import java.nio.ByteOrder;

public class TitleViewHolder extends RecyclerView.ViewHolder {
    public ByteOrder byteOrder;
    protected BigInteger number;
    protected OutOfMemoryError memoryError;
    public TextView titleView;

    public TitleViewHolder(View itemView) {
        super(itemView);
        // Null when the row layout has no txt_title view.
        this.titleView = itemView.findViewById( R.id.txt_title );
    }

    protected ArithmeticException getArithmeticError() {
        return null;
    }

    protected LineNumberReader getLineReader() {
        return null;
    }

    private Math getMath() {
        return null;
    }
}
