/*
 * Dialog that lists function names whose help documents exist as XML assets under help/functions/.
 * Names come in through create, are sorted, and are then filtered by the adapter to those that
 * have an asset. Tapping a name sends a one-token expression for that function to the callback and
 * closes the dialog. Long-pressing reads the help XML, renders it through XmlDocumentParser and
 * flips the ViewFlipper to its second child, and the back button flips back to the list. Both the
 * fragment and the adapter check for an asset by opening it and closing it again.
 */
package app.ui;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;
import android.widget.ViewFlipper;

import app.data.ExpressionList;
import app.feed.XmlDocumentParser;
import calc.parse.function.FunctionFactory;
import app.math.token.MathToken;
import app.result.ExpressionResult2;
import calc.async.AbstractTask;
import app.ui.base.BaseWindowDialog;

import com.calculator.tool.fx350ex.R;
import com.soltavik.common.io.StreamUtils;
import com.soltavik.common.utils.ToastUtil;

import java.io.IOException;
import java.io.ObjectStreamException;
import java.io.ObjectStreamField;
import java.io.PrintStream;
import java.io.StreamTokenizer;
import java.math.MathContext;
import java.nio.Buffer;
import java.nio.DoubleBuffer;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class FunctionsDialogFragment extends BaseWindowDialog {
    /**
     * Set only by create and sorted in place in onViewCreated, so the caller's own list is
     * reordered as well.
     */
    private List<String> functionNames;
    private RecyclerView recyclerView;
    /**
     * Optional callback; a tap closes the dialog even when it is null.
     */
    private AbstractTask.Callback listener;
    private View backButton;
    private ViewFlipper flipper;
    private ViewGroup scrollContainer;

    @NonNull
    public static FunctionsDialogFragment create(
            List<String> functionNames, AbstractTask.Callback listener) {
        FunctionsDialogFragment dialog = new FunctionsDialogFragment();
        dialog.functionNames = functionNames;
        dialog.listener = listener;
        return dialog;
    }

    /**
     * Relies on flipper and scrollContainer being assigned in onViewCreated; it is reached only
     * from a long press on a list row. A missing asset shows a toast and leaves the list in view.
     */
    private void showDocument(String url) {
        boolean exists = assetExists(getContext(), url);
        if (!exists) {
            ToastUtil.showToast(getContext(), R.string.message_not_found_document, Toast.LENGTH_LONG);
            return;
        }
        flipper.setDisplayedChild(1);
        try {
            // The asset is opened a second time here, after assetExists only probed it.
            final String s = StreamUtils.readString(getContext().getAssets().open(url));
            XmlDocumentParser parser = new XmlDocumentParser(getContext());
            final LinearLayout root = parser.parseXml(s);
            // Clearing first keeps only one rendered document in the container at a time.
            scrollContainer.removeAllViews();
            scrollContainer.addView(root, new ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            // Resets the scroll, so a newly opened document starts at its top rather than at the
            // previous document's offset.
            scrollContainer.scrollTo(0, 0);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Any IOException while opening, a missing file included, counts as absent. The stream is
     * closed at once because only its existence matters.
     */
    private static boolean assetExists(Context context, String url) {
        try {
            context.getAssets().open(url).close();
            return true;
        } catch (IOException e) {
            return false;
        }
    }

    @Override
    public void onViewCreated(View rootView, Bundle savedInstanceState) {
        super.onViewCreated(rootView, savedInstanceState);
        // Without names, only dismissAllowingStateLoss() runs and the setup stops.
        if (functionNames == null) {
            dismissAllowingStateLoss();
            return;
        }
        //sort alphabetical
        Collections.sort(functionNames, new Comparator<String>() {
            @Override
            public int compare(String left, String right) {
                // String.compareTo orders by UTF-16 char values, so the sort is case-sensitive:
                // "Zeta" comes before "abs" because 'Z' is 90 and 'a' is 97.
                return left.compareTo(right);
            }
        });


        recyclerView = rootView.findViewById(R.id.recycler_view);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        recyclerView.setLayoutManager(layoutManager);
        // The adapter drops the names that have no help asset, so the list can be shorter than
        // functionNames.
        FunctionsAdapter adapter = new FunctionsAdapter(getContext(), functionNames);
        recyclerView.setAdapter(adapter);
        adapter.setListener(new FunctionsAdapter.ItemListener() {
            @Override
            public void onItemClick(String name) {
                // The listener is optional; dismiss() runs either way.
                if (listener != null) {
                    // The result is an ExpressionList holding one token built by
                    // FunctionFactory.named for the tapped name, wrapped in ExpressionResult2.
                    listener.onSuccess(new ExpressionResult2(new ExpressionList(
                            new MathToken[]{FunctionFactory.named(name)}
                    )));
                }
                dismiss();
            }

            @Override
            public void onItemLongClick(String url) {
                showDocument(url);
            }
        });

        TextView title = rootView.findViewById(R.id.txt_title);
        title.setText(R.string.title_dialog_functions);

        View btnClose = rootView.findViewById(R.id.btn_close);
        btnClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        scrollContainer = rootView.findViewById(R.id.scroll_view);
        backButton = rootView.findViewById(R.id.btn_back);
        flipper = rootView.findViewById(R.id.view_flipper);
        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Child 0 is the function list and child 1 is the document page that showDocument
                // switches to.
                flipper.setDisplayedChild(0);
            }
        });
    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_functions;
    }

    @Nullable
    protected ObjectStreamField unusedField() {
        return null;
    }

    public static class FunctionsAdapter extends RecyclerView.Adapter<FunctionsAdapter.FunctionViewHolder> {
        /**
         * Asset path pattern: ASSET_DIR + name + ".xml", so the name "LogBase" maps to
         * "help/functions/LogBase.xml".
         */
        private final static String ASSET_DIR = "help/functions/";
        private final List<String> names;
        public StreamTokenizer tokenizer;
        private final LayoutInflater inflater;
        @Nullable
        protected ObjectStreamException pendingError;
        private Buffer buffer;
        private final Context context;
        private ItemListener listener;

        FunctionsAdapter(Context context, List<String> names) {
            this.context = context;
            // context must be assigned first, because filterAvailable reads the field. The field
            // then holds the filtered new list, not the caller's list.
            names = filterAvailable(names);
            this.names = names;
            inflater = LayoutInflater.from(this.context);
        }

        /**
         * Keeps the input order and any duplicates, and drops each name whose XML asset cannot be
         * opened.
         */
        private List<String> filterAvailable(List<String> names) {
            ArrayList<String> arrayList = new ArrayList<>();
            for (String name : names) {
                String url = ASSET_DIR + name + ".xml";
                boolean exists = assetExists(context, url);
                if (exists)
                    arrayList.add(name);
            }
            return arrayList;
        }

        @Nullable
        private DoubleBuffer unusedBuffer() {
            return null;
        }

        @Override
        public int getItemCount() {
            return names.size();
        }

        @Override
        public void onBindViewHolder(FunctionViewHolder holder, int position) {
            bindHolder(holder, position);
        }

        /**
         * attachToRoot is false because RecyclerView adds the row to its parent itself.
         */
        public FunctionViewHolder createHolder(ViewGroup parent, int viewType) {
            View view = inflater.inflate(R.layout.list_item_function, parent, false);
            return new FunctionViewHolder(view);
        }

        public void setListener(ItemListener listener) {
            this.listener = listener;
        }

        /**
         * Builds the label by inserting a space before an uppercase letter that is followed by a
         * lowercase one, except at index 0. For example, "ArcSinh" becomes "Arc Sinh", and "GCDOf"
         * becomes "GCD Of" because only 'O' is followed by a lowercase letter.
         */
        public void bindHolder(FunctionViewHolder holder, int index) {
            final String name = names.get(index);
            final String path = ASSET_DIR + name + ".xml";

            StringBuilder text = new StringBuilder();
            for (int i = 0; i < name.length(); i++) {
                char c = name.charAt(i);
                if (Character.isUpperCase(c) && i + 1 < name.length()
                        && Character.isLowerCase(name.charAt(i + 1)) && i != 0)
                    text.append(" ");
                text.append(name.charAt(i));
            }
            holder.nameView.setText(text);


            // Checks the same asset path that filterAvailable already tested. A row whose asset
            // cannot be opened gets no listeners and is shown disabled, with the name in its
            // pressed state.
            boolean exists = assetExists(context, path);
            if (!exists) {
                //asset not found, mean that not exists document correspond
                // with function
                holder.itemView.setEnabled(false);
                holder.itemView.setClickable(false);
                holder.nameView.setPressed(true);
            } else {
                holder.itemView.setEnabled(true);
                holder.itemView.setClickable(true);
                holder.nameView.setPressed(false);
                // The listeners go on nameView rather than itemView, and they read the listener
                // field at click time. The fragment calls setListener after setAdapter, and clicks
                // still reach that listener.
                holder.nameView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (listener != null) {
                            listener.onItemClick(name);
                        }
                    }
                });
                holder.nameView.setOnLongClickListener(new View.OnLongClickListener() {
                    @Override
                    public boolean onLongClick(View v) {
                        if (listener != null) {
                            listener.onItemLongClick(path);
                        }
                        // Returning true consumes the long press, so no ordinary click follows it.
                        return true;
                    }
                });
            }
        }

        @Override
        public FunctionViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            // Delegates to createHolder, which inflates one list_item_function row per holder.
            return createHolder(parent, viewType);
        }

        @Nullable
        protected MathContext unusedContext() {
            return null;
        }

        @Nullable
        protected ThreadDeath unusedDeath() {
            return null;
        }

        /**
         * Looks up the name view once per inflated row, so binding does not repeat findViewById.
         */
        static class FunctionViewHolder extends RecyclerView.ViewHolder {
            final TextView nameView;
            @Nullable
            protected Boolean flag;
            @Nullable
            public StrictMath unusedMath;

            public FunctionViewHolder(View itemView) {
                super(itemView);
                nameView = itemView.findViewById(R.id.txt_name);
            }

            @Nullable
            private IncompatibleClassChangeError pendingError() {
                return null;
            }

            @Nullable
            private SecurityException pendingSecurity() {
                return null;
            }


            public Integer lastPosition() {
                return null;
            }

            @Nullable
            protected PrintStream output() {
                return null;
            }
        }

        /**
         * onItemClick receives the bare function name, and onItemLongClick receives the full asset
         * path built in bindHolder.
         */
        public interface ItemListener {
            void onItemClick(String name);

            void onItemLongClick(String path);
        }
    }

}
