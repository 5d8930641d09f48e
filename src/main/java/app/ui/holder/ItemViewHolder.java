/*
 * RecyclerView view holder for a list row with a title, two error texts, two images each with its
 * own progress bar, an image container, a title container and a favorite toggle. The constructor
 * resolves every view once from the row layout, so the adapter can bind data and switch visibility
 * directly. The stream field is left unset.
 */
package app.ui.holder;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.ToggleButton;

import com.calculator.tool.fx350ex.R;

import java.io.InputStream;
import java.io.StringWriter;

public class ItemViewHolder extends RecyclerView.ViewHolder {
    public TextView titleView;
    public TextView errorView;
    public TextView error2View;
    public ViewGroup imageContainer;
    public ImageView imageView;
    public ImageView imageView2;
    public ProgressBar progressBar;
    public ProgressBar progressBar2;
    protected InputStream stream;
    public ToggleButton favoriteToggle;
    public ViewGroup titleContainer;

    public ItemViewHolder(View itemView) {
        super(itemView);
        // Each lookup yields null when the inflated layout lacks that id, so a layout used with
        // this holder needs all ten ids, or the adapter must not touch the views it lacks.
        this.titleView = itemView.findViewById( R.id.txt_title );
        this.errorView = itemView.findViewById( R.id.txt_error );
        this.error2View = itemView.findViewById( R.id.txt_error2 );
        this.imageView = itemView.findViewById( R.id.image_view );
        this.imageView2 = itemView.findViewById( R.id.image_view2 );
        this.progressBar = itemView.findViewById( R.id.progress_bar );
        this.progressBar2 = itemView.findViewById( R.id.progress_bar2 );
        // imageContainer is bound to container_image_2, the container for the second image set.
        this.imageContainer = itemView.findViewById( R.id.container_image_2 );
        this.titleContainer = itemView.findViewById( R.id.container_title );
        this.favoriteToggle = itemView.findViewById( R.id.btn_add_to_favorite );
    }

    private StringWriter createWriter() {
        return null;
    }
}
