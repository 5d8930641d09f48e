/*
 * Binds a list of HistoryItem objects into a RecyclerView using two row kinds. getItemViewType
 * reads each item's type field, and onCreateViewHolder turns it into a TextViewHolder or an
 * ExpressionViewHolder. Text rows show a numbered title, an optional summary and an optional
 * image, plus an action button that passes the item's Intent to the registered OnActionListener.
 * Expression rows parse the item's expression string and show it at once. They then evaluate it on
 * a background AsyncTask and write the result into the output display when it finishes.
 */
package app.history4;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import app.data.ExpressionList;
import app.math.rules.AbstractEvaluator;
import app.result.Result;
import app.util.internal.CodecUtils;
import eval.config.AngleUnit;
import eval.config.DecimalMode;
import eval.config.EvaluateConfig;
import eval.config.OutputFormat;
import expr.check.AngleUnitHolder;

import com.calculator.tool.fx350ex.R;
import com.calculator.tool.fx350ex.view.display.ExpressionDisplay;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.storage.FileDownloadTask;
import com.google.firebase.storage.FirebaseStorage;
import com.google.firebase.storage.StorageReference;
import com.squareup.picasso.Picasso;

import java.io.File;
import java.lang.ref.WeakReference;
import java.util.ArrayList;

/**
 * Adapter to display a list of text and expression items
 */
public class HistoryAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Decoded once when the class loads and passed to FirebaseStorage.getInstance in loadImage to
     * choose which storage instance images are fetched from.
     */
    public static final String STORAGE_KEY = CodecUtils.decodeWithKey("");
    /**
     * May stay null; clicks on the action button are ignored until setOnActionListener is called.
     * It is read at click time, so a listener set after binding still receives later clicks.
     */
    private OnActionListener listener;

    /**
     * The caller's list object is kept as is, so changes the caller makes to it show up in
     * getItemCount and binding.
     */
    private ArrayList<HistoryItem> items;
    private final LayoutInflater inflater;

    public HistoryAdapter(Context context, ArrayList<HistoryItem> items) {
        inflater = LayoutInflater.from(context);
        this.items = items;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Dispatches on the holder class created in onCreateViewHolder: TYPE_TEXT gives
        // TextViewHolder and TYPE_ACTION gives ExpressionViewHolder.
        if (holder instanceof TextViewHolder) {
            final HistoryItem item = items.get(position);
            TextViewHolder textHolder = (TextViewHolder) holder;
            textHolder.bind(position, item);
            // Each bind installs a fresh click listener that captures this item, so the Intent
            // sent is the one for the row clicked.
            if (item.getIntent() != null) {
                textHolder.actionButton.setVisibility(View.VISIBLE);
                textHolder.actionButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (listener != null) {
                            Intent intent = item.getIntent();
                            listener.onAction(intent);
                        }
                    }
                });
            } else {
                textHolder.actionButton.setVisibility(View.GONE);
            }
        } else if (holder instanceof ExpressionViewHolder) {
            ExpressionViewHolder textHolder = (ExpressionViewHolder) holder;
            // The cast holds only for ResultItem, which sets type to TYPE_ACTION. A plain
            // HistoryItem whose public type field is set to TYPE_ACTION would throw
            // ClassCastException here.
            textHolder.bindResult(position, (ResultItem) items.get(position));
        }
    }

    public void setOnActionListener(OnActionListener listener) {
        this.listener = listener;
    }

    @Override
    public int getItemViewType(int position) {
        // The type field is public and mutable; any value other than TYPE_TEXT (1) or TYPE_ACTION
        // (2) makes onCreateViewHolder throw.
        return items.get(position).type;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == HistoryItem.TYPE_TEXT) {
            View view = inflater.inflate(R.layout.vuotvrsaurjqonpis_lxqgyxrpykrbrusoanurpdknfthaodhe_hd, parent, false);
            return new TextViewHolder(view);
        } else if (viewType == HistoryItem.TYPE_ACTION) {
            View view = inflater.inflate(R.layout.ubbtjxfzoulgdfeyffpyxdmypdgpoivlnyvcvhhkhobwgdpqgzhat, parent, false);
            return new ExpressionViewHolder(view);
        }
        // For example, an item with type 3 reaches this line and raises "Type unexpected 3".
        throw new RuntimeException("Type unexpected " + viewType);
    }

    static class TextViewHolder extends RecyclerView.ViewHolder {
        final TextView titleView;
        final TextView summaryView;
        final View actionButton;
        final ImageView imageView;

        TextViewHolder(View root) {
            super(root);
            // Marked non-recyclable, so this holder is not reused for another position. The
            // download callback in loadImage writes into imageView later without checking which
            // item the holder shows.
            setIsRecyclable(false);
            titleView = (TextView) root.findViewById(R.id.txt_title);
            summaryView = (TextView) root.findViewById(R.id.txt_summary);
            actionButton = root.findViewById(R.id.btn_action);
            imageView = (ImageView) root.findViewById(R.id.image_view);
        }

        /**
         * Clears the old image first, then tries the local copy under
         * filesDir/images/premium_features/<imageName>. If Picasso throws, or the file is absent,
         * it downloads the same path from storage into that file. It shows the file when the
         * download completes, and deletes the file when the download fails. A null imageName
         * leaves the view empty.
         */
        private void loadImage(HistoryItem item) {
            imageView.setImageDrawable(null);
            if (item.getImageName() != null) {
                final String imageName = item.getImageName();
                StorageReference storageReference = FirebaseStorage.getInstance(STORAGE_KEY) //app storage
                        .getReference().child("images")
                        .child("premium_features")
                        .child(imageName);
                final File file = new File(imageView.getContext().getFilesDir(),
                        "images/premium_features/" + imageName);
                if (file.exists()) {
                    try {
                        Picasso.get()
                                .load(file).into(imageView);
                        return;
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                // Creates the images/premium_features directories so getFile has somewhere to
                // write on a first download.
                file.getParentFile().mkdirs();
                storageReference.getFile(file)
                        .addOnCompleteListener(new OnCompleteListener<FileDownloadTask.TaskSnapshot>() {
                            @Override
                            public void onComplete(Task<FileDownloadTask.TaskSnapshot> task) {
                                // onComplete runs for failed downloads too, so the image is loaded
                                // only if the file is actually present.
                                if (file.exists()) {
                                    try {
                                        Picasso.get().load(file).into(imageView);
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                }
                            }
                        }).addOnFailureListener(new OnFailureListener() {
                    @Override
                    public void onFailure(Exception e) {
                        file.delete();
                    }
                });
            }
        }

        @SuppressLint("")
        void bind(int position, HistoryItem item) {
            // Positions are zero-based, so position 0 with title "Sum" shows "1. Sum".
            titleView.setText((position + 1) + ". " + item.title);
            if (item.getSummary() != null) {
                summaryView.setVisibility(View.VISIBLE);
                summaryView.setText(item.getSummary());
            } else {
                summaryView.setVisibility(View.GONE);
            }
            loadImage(item);
        }
    }

    /**
     * Runs one evaluation per bind off the main thread. The display is held weakly so a pending
     * task does not keep it alive, and a display that has been collected is simply skipped.
     */
    private static class ComputeTask extends AsyncTask<Void, Result, Result> {

        private final WeakReference<ExpressionDisplay> viewRef;
        private final AbstractEvaluator engine;
        private final ExpressionList input;

        ComputeTask(ExpressionDisplay view, AbstractEvaluator engine, ExpressionList listInput) {
            viewRef = new WeakReference<>(view);
            this.engine = engine;
            this.input = listInput;
        }

        @Override
        protected Result doInBackground(Void... voids) {
            // The settings are fixed and ignore any user preference: symbolic results, radians and
            // complex output.
            EvaluateConfig config = EvaluateConfig.create();
            config.setCalculateType(DecimalMode.SYMBOLIC);
            config.setAngleUnit(AngleUnit.RADIAN);
            config.setComplexOutput(OutputFormat.COMPLEX);
            config.setComplexMode(true);
            Result result = null;
            try {
                result = engine.evaluate(input, config);
            } catch (Exception e) {
                e.printStackTrace();
            }
            return result;
        }

        @Override
        protected void onPostExecute(Result result) {
            super.onPostExecute(result);
            // AsyncTask runs onPostExecute on the main thread, so the view can be updated here.
            if (result != null && viewRef.get() != null) {
                //update result
                viewRef.get().setExpression(result.getOutputTerms());
            }
        }
    }

    static class ExpressionViewHolder extends RecyclerView.ViewHolder {
        final TextView titleView;
        final ExpressionDisplay inputDisplay;
        final ExpressionDisplay outputDisplay;

        ExpressionViewHolder(View contentView) {
            super(contentView);
            setIsRecyclable(false);
            titleView = (TextView) contentView.findViewById(R.id.txt_title);
            inputDisplay = (ExpressionDisplay) contentView.findViewById(R.id.display_input);
            outputDisplay = (ExpressionDisplay) contentView.findViewById(R.id.display_output);
        }

        @SuppressLint("")
        void bindResult(int position, ResultItem item) {
            titleView.setText((position + 1) + ". " + item.title);
            // Parses the expression once; the same ExpressionList feeds both the input display and
            // the evaluator.
            ExpressionList listInput = AngleUnitHolder.parse(item.expression);
            inputDisplay.setExpression(listInput);
            // Starts a new task on every bind. The output display stays empty until that task
            // finishes, and stays empty if it fails.
            new ComputeTask(outputDisplay, item.result, listInput)
                    .execute();
        }
    }

    public interface OnActionListener {
        void onAction(Intent intent);
    }

    /**
     * Plain row data. A null intent hides the action button, a null summary hides the summary view
     * and a null imageName shows no image.
     */
    public static class HistoryItem {
        static final int TYPE_TEXT = 1;

        static final int TYPE_ACTION = 2;

        /**
         * Decides the row layout through getItemViewType; it defaults to TYPE_TEXT.
         */
        public int type = TYPE_TEXT;
        public final String title;
        public final Intent intent;
        private String summary;
        public String imageName;

        public HistoryItem(String title) {
            this(title, null);
        }

        public HistoryItem(String title, Intent intent) {
            this(title, null, intent);
        }

        /**
         * Leaves imageName null; setImageName or the four-argument constructor supplies it.
         */
        public HistoryItem(String title, String summary, Intent intent) {
            this.title = title;
            this.intent = intent;
            this.summary = summary;
        }

        public String getSummary() {
            return summary;
        }

        public HistoryItem(String title, String summary, Intent intent, String imageName) {
            this.title = title;
            this.intent = intent;
            this.summary = summary;
            this.imageName = imageName;
        }

        public void setImageName(String imageName) {
            this.imageName = imageName;
        }

        public Intent getIntent() {
            return intent;
        }

        public String getImageName() {
            return imageName;
        }

    }

    /**
     * An expression row. The result field holds the evaluator that ComputeTask calls, not a
     * computed value, and the expression string is parsed only at bind time.
     */
    public static class ResultItem extends HistoryItem {
        public final AbstractEvaluator result;
        public final String expression;

        public ResultItem(String title, AbstractEvaluator result, String expression) {
            super(title);
            this.result = result;
            this.expression = expression;
            this.type = TYPE_ACTION;
        }
    }
}
