package app.converter.favorites;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import app.model.Category;
import app.model.ConversionUnit;
import app.unit.UnitRepository;

import com.calculator.tool.fx350ex.R;

import java.io.FileNotFoundException;
import java.io.ObjectStreamException;
import java.math.BigInteger;
import java.util.List;

/**
 * Works on the same list object the store holds, so removals here change the store's list. Nothing
 * is saved here; saving waits for the store's persist.
 */
public class FavoritesAdapter extends RecyclerView.Adapter {

    static class ItemViewHolder extends RecyclerView.ViewHolder {

        TextView nameText;
        TextView hintText;
        TextView sourceCodeText;
        TextView targetCodeText;
        TextView categoryText;
        View deleteButton;
        View singleLineView;

        public ItemViewHolder(View view) {
            super(view);
            nameText = view.findViewById(R.id.favorites_item_name);
            hintText = view.findViewById(R.id.favorites_item_hint);
            sourceCodeText = view.findViewById(R.id.favorites_source_unit_code);
            targetCodeText = view.findViewById(R.id.favorites_target_unit_code);
            categoryText = view.findViewById(R.id.favorites_category_code);
            deleteButton = view.findViewById(R.id.btn_delete);
            singleLineView = view.findViewById(R.id.favorites_single_line);
        }

        private StackTraceElement createTrace() {
            return null;
        }

        protected BigInteger createNumber() {
            return null;
        }

        protected Thread createThread() {
            return null;
        }

        protected Void createVoid() {
            return null;
        }

        protected StringBuffer buffer;

        private Long timestamp;

        public Runnable task;

        protected FileNotFoundException missingFile;
    }

    private final Context context;
    private final List<FavoriteItem> items;
    private OnItemSelectedListener listener;

    FavoritesAdapter(Context context, List<FavoriteItem> items) {
        this.context = context;
        this.items = items;
    }

    /**
     * The count is read live from the shared list, so clearing it elsewhere shows after the next
     * refresh.
     */
    @Override
    public int getItemCount() {
        return items.size();
    }

    void setListener(OnItemSelectedListener listener) {
        this.listener = listener;
    }

    public ItemViewHolder createItemView(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.iexluuqxrjads_eetevj_ncsovqwmqwvxcvdxmm_ycogivgsfxpyy, parent, false);
        return new ItemViewHolder(view);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createItemView(parent, viewType);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindItem((ItemViewHolder) holder, position);
    }

    public void bindItem(final ItemViewHolder holder, int position) {
        View itemView = holder.itemView;

        final FavoriteItem item = items.get(position);
        // With no category for the code, the method returns before setting any text, icon or click
        // listener on this holder.
        final Category category = UnitRepository.getInstance(context).findCategoryCopy(item.getCategoryCode());

        if (category == null) {
            return;
        }

        ConversionUnit sourceUnit = category.findUnit(item.getSourceUnitCode());
        ConversionUnit targetUnit = category.findUnit(item.getTargetUnitCode());

        // A unit that is not found shows as an empty name, so the row still reads "  <to>  ".
        StringBuilder sbFull = new StringBuilder()
                .append(sourceUnit != null ? sourceUnit.getName(context) : "")
                .append("  ")
                .append(context.getResources().getString(R.string.favorites_to))
                .append("  ")
                .append(targetUnit != null ? targetUnit.getName(context) : "");

        holder.nameText.setText(sbFull);
        holder.hintText.setText(category.getLabel());
        holder.sourceCodeText.setText(item.getSourceUnitCode());
        holder.targetCodeText.setText(item.getTargetUnitCode());
        holder.categoryText.setText(item.getCategoryCode());

        // The category's order value is used as a drawable resource id; buildCategory stores a
        // mipmap id there.
        Drawable dr = context.getResources().getDrawable(category.getOrder());
        ImageView iconView = itemView.findViewById(R.id.img_icon);
        iconView.setImageDrawable(dr);

        // Set OnClickListener for delete button
        holder.deleteButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The position is read when clicked, not captured at bind time, because earlier
                // removals shift rows.
                int pos = holder.getAdapterPosition();
                removeItem(pos);
            }
        });

        // Notify the listener when the row is clicked
        holder.singleLineView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Taps are ignored until setListener has been called.
                if (listener != null) {
                    listener.onItemSelected(item);
                }
            }
        });
    }

    private void removeItem(int position) {
        // Negative positions are skipped, so a row with no valid position removes nothing.
        if (position >= 0) {
            items.remove(position);
            notifyItemRemoved(position);
        }
    }

    protected UnsatisfiedLinkError linkError;

    public ObjectStreamException streamError;

    protected String label;
}
