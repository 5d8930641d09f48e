/*
 * Supplies a RecyclerView with one row per group of calculator modes taken from ModeRegistry. The
 * constructor builds the groups once, and getItemCount and getItemViewType read them: a one-mode
 * group gets a plain row and a larger group gets a row of four buttons. onCreateViewHolder
 * inflates the matching layout and onBindViewHolder fills it, wiring clicks to the
 * ItemClickListener set through setItemListener. The listener is looked up when a click happens,
 * so it can be set or replaced after rows are bound.
 */
package app.ui.history;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.SpannableStringBuilder;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import app.mode.CalcMode2;
import app.mode.InequalityMode;
import app.mode.ModeRegistry;

import com.calculator.tool.fx350ex.R;

import java.io.DataOutputStream;
import java.io.FileDescriptor;
import java.io.InvalidClassException;
import java.io.NotSerializableException;
import java.io.PrintStream;
import java.io.StreamTokenizer;
import java.io.Writer;
import java.nio.LongBuffer;
import java.util.Arrays;
import java.util.LinkedList;
import java.util.List;

public class HistoryAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private static final int VIEW_TYPE_SINGLE = 0;
    private static final int VIEW_TYPE_GROUP = 1;
    protected ClassCastException castException;
    protected Void voidValue;
    private StreamTokenizer tokenizer;
    private final Context context;
    /**
     * The outer list holds rows in ModeRegistry order. Every inner list is created with one mode
     * already added, so group.get(0) during binding never meets an empty group.
     */
    private final LinkedList<LinkedList<CalcMode2>> groups;
    private final LayoutInflater inflater;
    /**
     * Null until setItemListener is called; each click handler checks for null and then does
     * nothing.
     */
    private ItemClickListener itemListener;
    /**
     * Field initializers run before the constructor body, so buildGroups, called from the
     * constructor, sees this value as declared here.
     */
    private boolean groupSimilar = false;

    public HistoryAdapter(Context context) {
        inflater = LayoutInflater.from(context);
        this.context = context;
        this.groups = new LinkedList<>();
        buildGroups();
    }

    /**
     * Walks the registry once, appending each mode either to the last group or to a new one-mode
     * group.
     */
    private void buildGroups() {
        List<CalcMode2> list = ModeRegistry.getAllModes();
        for (CalcMode2 mode : list) {
            boolean createNewGroup = true;
            if (groupSimilar) {
                if (mode instanceof InequalityMode) {
                    //find item which same degree
                    LinkedList<CalcMode2> last = groups.getLast();
                    CalcMode2 lastItem = last.getLast();
                    if (lastItem instanceof InequalityMode) {
                        // Only the last mode of the last group is compared, so inequality modes
                        // merge only when they come one after another with equal degree; a
                        // degree-2 mode between two degree-1 modes splits them into three groups.
                        if (((InequalityMode) lastItem).getDegree() == ((InequalityMode) mode).getDegree()) {
                            last.addLast(mode);
                            createNewGroup = false;
                        }
                    }
                }
            }

            if (createNewGroup) {
                LinkedList<CalcMode2> group = new LinkedList<>();
                group.add(mode);
                groups.addLast(group);
            }
        }
    }

    @Override
    public int getItemCount() {
        // Counts groups, not modes, since each group is one row.
        return groups.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        final LinkedList<CalcMode2> group = groups.get(position);
        if (holder instanceof ItemViewHolder) {
            final ItemViewHolder itemHolder = (ItemViewHolder) holder;
            // A single row shows only the first mode, and getItemViewType sends a group here only
            // when it holds one mode.
            final CalcMode2 mode = group.get(0);
            itemHolder.name.setText(mode.getTitle(context));
            CharSequence description = mode.getDescription(context);
            // Converted to String so the emptiness check works for any CharSequence. An empty
            // description is set to GONE so it takes no space.
            if (description.toString().isEmpty()) {
                itemHolder.description.setVisibility(View.GONE);
            } else {
                // VISIBLE is set again because a recycled holder may still carry GONE from an
                // earlier row.
                itemHolder.description.setVisibility(View.VISIBLE);
                itemHolder.description.setText(description);
            }

            itemHolder.rootView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (itemListener != null) {
                        itemListener.onItemClick(mode);
                    }
                }
            });

            // A formula id of 0 means no document button. The GONE branch also clears any state
            // left on a recycled holder.
            if (mode.getFormulaId() != 0) {
                itemHolder.documentButton.setVisibility(View.VISIBLE);
                itemHolder.documentButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (itemListener != null) {
                            itemListener.onInfoClick(mode);
                        }
                    }
                });
            } else {
                itemHolder.documentButton.setVisibility(View.GONE);
            }
        } else if (holder instanceof GroupViewHolder) {
            final GroupViewHolder groupHolder = (GroupViewHolder) holder;
            // Button i opens the i-th mode of the group, pairing the order of buttons (greater,
            // less, greater-equal, less-equal) with the order in which buildGroups appended the
            // modes.
            for (int i = 0; i < groupHolder.buttons.size(); i++) {
                final int index = i;
                groupHolder.buttons.get(i).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (itemListener != null) {
                            itemListener.onItemClick(group.get(index));
                        }
                    }
                });
            }

            SpannableStringBuilder s = new SpannableStringBuilder(
                    group.get(0).getTitle(context));
            // Replaces only the first '>' in the title with '?' and stops after one swap, so a
            // title such as "ax > b" shows as "ax ? b".
            for (int i = 0; i < s.length(); i++) {
                if (s.charAt(i) == '>') {
                    s.replace(i, i + 1, "?");
                    break;
                }
            }
            groupHolder.name.setText(s);
            groupHolder.description.setText(group.get(0).getDescription(context));
        }
    }

    public void setItemListener(ItemClickListener itemListener) {
        this.itemListener = itemListener;
    }

    @Override
    public int getItemViewType(int position) {
        // A group of one mode gets the plain row; a group of two or more, such as four merged
        // inequality modes, gets the button row.
        int itemCount = groups.get(position).size();
        if (itemCount == 1) {
            return VIEW_TYPE_SINGLE;
        }
        return VIEW_TYPE_GROUP;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // View types match getItemViewType: VIEW_TYPE_SINGLE inflates the layout read by
        // ItemViewHolder, and any other value inflates the layout read by GroupViewHolder.
        // attachToRoot is false because RecyclerView adds the view itself.
        if (viewType == VIEW_TYPE_SINGLE) {
            View container = inflater.inflate(R.layout.ccsdrmbmdvohjtsycasxclmsildur_ncq_owwmjaodt_cbn_ywohu, parent, false);
            return new ItemViewHolder(container);
        } else {
            View container = inflater.inflate(R.layout.budmmixe_qqcrmonukmbojyqkppj_uwyavvlwariinvxliajeitpg, parent, false);
            return new GroupViewHolder(container);
        }
    }

    /**
     * Callbacks for a row click and for the document button, each given the mode the clicked view
     * stands for.
     */
    public interface ItemClickListener {
        void onItemClick(CalcMode2 calculator);

        void onInfoClick(CalcMode2 calculator);
    }

    static class ItemViewHolder extends RecyclerView.ViewHolder {
        protected PrintStream logger;
        public Cloneable extra;
        public Process process;
        final TextView name;
        final TextView description;
        final View rootView;
        final View documentButton;

        /**
         * Looks up the child views once per holder, so binding does not search the view tree
         * again.
         */
        ItemViewHolder(View itemView) {
            super(itemView);
            name = itemView.findViewById(R.id.txt_name);
            description = itemView.findViewById(R.id.txt_description);
            rootView = itemView.findViewById(R.id.root_view);
            documentButton = itemView.findViewById(R.id.btn_document);
        }

        /**
         * Returns null, as do openWriter, createInvalidState and createAccessError.
         */
        protected NotSerializableException describeError()
         { return null; }
        public Writer openWriter()
         { return null; }
        protected InvalidClassException createInvalidState()
         { return null; }
        protected IllegalAccessException createAccessError()
         { return null; }
    }

    static class GroupViewHolder extends RecyclerView.ViewHolder {
        final TextView name;
        final TextView description;
        View greaterButton;
        View lessButton;
        View lessEqualButton;
        View greaterEqualButton;
        List<View> buttons;
        private ArrayIndexOutOfBoundsException scratchA;
        private DataOutputStream scratchB;
        private ExceptionInInitializerError scratchC;
        private FileDescriptor scratchD;

        GroupViewHolder(View itemView) {
            super(itemView);
            name = itemView.findViewById(R.id.txt_name);
            description = itemView.findViewById(R.id.txt_description);
            lessButton = itemView.findViewById(R.id.btn_less);
            lessEqualButton = itemView.findViewById(R.id.btn_less_equal);
            greaterButton = itemView.findViewById(R.id.btn_greater);
            greaterEqualButton = itemView.findViewById(R.id.btn_greater_equal);
            // The position in this list is the index used in onBindViewHolder, so reordering it
            // changes which mode each button opens.
            buttons = Arrays.asList(greaterButton, lessButton,
                    greaterEqualButton, lessEqualButton);
        }

        protected LongBuffer resolveBuffer()
         { return null; }
    }
}
