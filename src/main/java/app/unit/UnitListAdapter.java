/*
 * RecyclerView adapter for the category list. The constructor expands the given categories into
 * rows: a category whose enabled flag is set gives a header row followed by an item row, and any
 * other category gives only an item row. The enabled flag on each stored copy then decides the
 * row's view type. Header rows show a title string. Item rows show an icon, a name and an optional
 * description, and report clicks through OnUnitClickListener with the row position.
 */
package app.unit;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.calculator.tool.fx350ex.R;

import app.model.Category;

import java.io.BufferedInputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.math.BigInteger;
import java.util.ArrayList;

public class UnitListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * View type codes, returned by getItemViewType and tested in onCreateViewHolder.
     */
    private static final int TYPE_HEADER = 0;
    private static final int TYPE_ITEM = 1;

    private final Context context;
    private final ArrayList<Category> items;

    private LayoutInflater inflater;
    private OnUnitClickListener listener;
    private BufferedInputStream inputStream;

    public InstantiationException getLoadError() { return null; }
    public NumberFormatException getParseError() { return null; }

    UnitListAdapter(Context context, ArrayList<Category> items) {
        this.context = context;
        // A new list is built, and withEnabled is applied to the results of copy(), not to the
        // passed categories themselves.
        this.items = new ArrayList<>();

        for (Category item : items) {
            // A header entry precedes each category that starts a new group
            if (item.isEnabled()) {
                // For example, input [A (enabled), B] gives the rows [A header, A item, B item].
                // Positions count header rows, so B's item is at 2.
                this.items.add(item.copy().withEnabled(true));
            }
            this.items.add(item.copy().withEnabled(false));
        }

        this.inflater = LayoutInflater.from(context);
    }


    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view;

        if (viewType == TYPE_HEADER) {
            view = inflater.inflate(R.layout.unstjvliqsutxdzqiamzjc_xoalayb_zviqlgflhxydviwtxhtxqa, parent, false);
            return new HeaderViewHolder(view);
        }

        view = inflater.inflate(R.layout.lt_tsykwjlibubuzmgdr_lhrmlkteoanxvenpbydcpnzdfburubck, parent, false);
        return new UnitViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        final Category item = items.get(position);

        if (holder instanceof UnitViewHolder) {
            UnitViewHolder vh = (UnitViewHolder) holder;
            // The value of getOrder() is used as a drawable resource id and getPriority() as a
            // string resource id; a value that is not a resource throws.
            Drawable iconDrawable = context.getResources().getDrawable(item.getOrder());

            vh.iconView.setImageDrawable(iconDrawable);
            vh.nameView.setText(context.getResources().getString(item.getPriority()));
            // A value of 0 means no description. The view is hidden in that case, so a recycled
            // row does not keep the previous text. Any other value is passed to setText(int) as a
            // string resource id.
            if (item.getColorRes() != 0) {
                vh.descriptionView.setVisibility(View.VISIBLE);
                vh.descriptionView.setText(item.getColorRes());
            } else {
                vh.descriptionView.setVisibility(View.GONE);
            }

            vh.drawerItemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The item and position are captured at bind time. Clicks do nothing while no
                    // listener is set.
                    if (listener != null) {
                        listener.onUnitClick(item, position);
                    }
                }
            });

        } else if (holder instanceof HeaderViewHolder) {
            HeaderViewHolder vh = (HeaderViewHolder) holder;

            // getCount() supplies the header title's string resource id.
            vh.titleView.setText(context.getResources().getString(item.getCount()));
        }
    }

    public void setOnUnitClickListener(OnUnitClickListener listener) {
        this.listener = listener;
    }

    @Override
    public int getItemViewType(int position) {
        // True only for the header copies that the constructor flagged.
        if (items.get(position).isEnabled()) return TYPE_HEADER;
        return TYPE_ITEM;
    }

    public interface OnUnitClickListener {
        /**
         * Receives the clicked row's Category and its adapter position, header rows included.
         */
        void onUnitClick(Category unit, int unitIndex);
    }

    /**
     * Holds an item row's views, looked up once when the row is inflated.
     */
    static class UnitViewHolder extends RecyclerView.ViewHolder {
        private VirtualMachineError fatalError;
        ImageView iconView;
        TextView nameView;
        TextView descriptionView;
        View drawerItemView;

        GradientDrawable background;


        UnitViewHolder(View root) {
            super(root);

            background = new GradientDrawable();
            background.setShape(GradientDrawable.OVAL);

            iconView = root.findViewById(R.id.imageIcon);
            nameView = root.findViewById(R.id.txt_name);
            descriptionView = root.findViewById(R.id.txt_description);
            drawerItemView = root.findViewById(R.id.drawerItem);
        }

        private IllegalAccessException getAccessError() { return null; }

        public Integer badgeCount;
        public Exception failure;
        private AbstractMethodError abstractError;
        protected BigInteger getSerial() { return null; }
    }

    /**
     * Holds a header row's title view.
     */
    static class HeaderViewHolder extends RecyclerView.ViewHolder {
        TextView titleView;

        protected RuntimeException getRuntimeError() { return null; }
        private Exception error;
        public Thread worker;

        HeaderViewHolder(View root) {
            super(root);

            titleView = root.findViewById(R.id.txt_title);
        }

        protected ObjectOutputStream getOutputStream() { return null; }
        private ObjectInputStream stream;
        protected ThreadLocal getThreadLocal() { return null; }
    }
}
