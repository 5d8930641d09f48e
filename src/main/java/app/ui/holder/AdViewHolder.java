/*
 * RecyclerView view holder for an advertisement row. The constructor looks up the title text and
 * the container that receives the ad view once, so an adapter can bind them without repeated
 * findViewById calls. The remaining fields are not set by the constructor.
 */
package app.ui.holder;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.calculator.tool.fx350ex.R;

import java.io.FilterReader;
import java.io.ObjectInputStream;
import java.io.ObjectStreamException;
import java.io.PrintStream;
import java.nio.FloatBuffer;

public class AdViewHolder extends RecyclerView.ViewHolder {

    public TextView titleView;
    private ObjectInputStream inputStream;
    public ObjectStreamException pendingError;
    public Boolean flag;
    public ViewGroup adContainer;
    public PrintStream printStream;

    public AdViewHolder( View itemView) {
        super(itemView);
        // findViewById returns null when the inflated layout lacks the id, so this row layout
        // needs both txt_title and container_ad.
        titleView = itemView.findViewById( R.id.txt_title );
        adContainer = itemView.findViewById( R.id.container_ad );
    }

    protected FloatBuffer getFloatBuffer() {
        return null;
    }

    protected Boolean getFlag() {
        return null;
    }

    private FilterReader createEmptyReader() {
        return null;
    }

}
