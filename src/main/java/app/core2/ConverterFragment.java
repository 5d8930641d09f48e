/*
 * Presents a two-column grid of unit conversions loaded from a bundled JSON resource and returns
 * the tapped one, wrapped as a one-token expression, to a caller-supplied listener. An optional
 * expression passed to newInstance is serialized to a JSON string in the fragment arguments. The
 * "more" button turns it back into tokens and parks them in
 * UnitConverterActivity.pendingExpression before starting that activity. Item taps travel from the
 * view holder through the adapter's listener, which is this fragment, to onSuccess, which
 * dismisses and relays to the outer listener.
 */
package app.core2;

import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import app.calc.conversion.ConversionCommand;
import app.data.ExpressionList;
import app.data.ParamMap;
import app.data.json.Expression;
import app.data.json.ExpressionException;
import app.data.json.JsonArray;
import app.math.token.MathToken;
import app.result.Result;
import app.result.ExpressionResult2;
import app.serial.TokenDeserializer;
import app.serial.TokenSerializer;
import app.ui.base.LayoutFragment;

import calc.async.AbstractTask.Callback;

import com.calculator.tool.fx350ex.R;
import com.calculator.tool.fx350ex.conversion.UnitConverterActivity;
import com.soltavik.common.io.StreamUtils;
import com.google.firebase.analytics.FirebaseAnalytics;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FilterOutputStream;
import java.io.IOException;
import java.io.LineNumberReader;
import java.io.StringReader;
import java.io.StringWriter;
import java.math.BigDecimal;
import java.nio.InvalidMarkException;
import java.nio.LongBuffer;
import java.util.ArrayList;

/**
 * Acting as its own Callback lets the fragment sit between the adapter and the outer listener.
 */
public class ConverterFragment extends LayoutFragment implements Callback {

    private Callback listener;
    private NullPointerException nullPointerError;

    public static ConverterFragment newInstance(Callback listener, ExpressionList expressionList) {

        Bundle args = new Bundle();
        // With a null list both extras are absent, and the "more" button opens the converter
        // without setting a pending expression.
        if (expressionList != null) {
            try {
                ParamMap paramMap = new ParamMap();
                // The serializer fills paramMap, which is wrapped as an Expression and turned into
                // a string; both keys are written only after that succeeds, so a failure leaves
                // neither.
                new TokenSerializer().serialize(expressionList, paramMap);
                args.putString("EXTRA_EXPRESSION_STRING", new Expression(paramMap).toString());
                args.putString("EXTRA_EXPRESSION_TYPE", "JSON");
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        ConverterFragment fragment = new ConverterFragment();
        fragment.setListener(listener);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        RecyclerView converterView = (RecyclerView) view.findViewById(R.id.recycler_view);
        converterView.setHasFixedSize(false);
        // Two columns; the vertical divider decoration draws a line below each cell.
        GridLayoutManager layoutManager = new GridLayoutManager(getContext(), 2);
        converterView.setLayoutManager(layoutManager);
        converterView.addItemDecoration(new DividerItemDecoration(getContext(), DividerItemDecoration.VERTICAL));
        // The adapter reads and parses the raw resource synchronously in its constructor, on the
        // calling thread.
        ConverterAdapter adapter = new ConverterAdapter(getContext());
        adapter.setListener(this);
        converterView.setAdapter(adapter);

        view.findViewById(R.id.btn_more).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                FragmentActivity activity = getActivity();
                if (activity != null) {
                    Bundle bundle = getArguments();
                    if (bundle != null) {
                        String type = bundle.getString("EXTRA_EXPRESSION_TYPE");
                        String expression = bundle.getString("EXTRA_EXPRESSION_STRING");
                        try {
                            // Deserializes only when both extras exist and the type is "JSON";
                            // otherwise the static pendingExpression keeps whatever value it
                            // already had.
                            if (type != null && expression != null && type.equals("JSON")) {
                                UnitConverterActivity.pendingExpression = new TokenDeserializer().deserialize(new Expression(expression).toMap());
                            }
                        } catch (ExpressionException e) {
                            e.printStackTrace();
                        }
                    }
                    FirebaseAnalytics.getInstance(activity).logEvent("open_unit_converter",
                            new Bundle());
                    // Started from the activity with request code 0, so the result goes to the
                    // activity's onActivityResult rather than this fragment's.
                    activity.startActivityForResult(new Intent(activity, UnitConverterActivity.class), 0);
                }
            }
        });
    }

    @Override
    public void onSuccess(Result result) {
        // Unlike ConstantsFragment, this dismisses before notifying the listener.
        dismiss();
        if (listener != null) listener.onSuccess(result);
    }

    @Override
    public void onError(Exception e) {
    }

    public void setListener(Callback listener) {
        this.listener = listener;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.qbnilyfkviekakuocx_gsxhgeowgqkuwgdnmmvtlilmwamia_elsw;
    }

    public StringReader createReader() {
        return null;
    }

    private InternalError createError() {
        return null;
    }

    /**
     * A raw Adapter type, so the holder is created and cast by the typed helper methods below.
     */
    static class ConverterAdapter extends RecyclerView.Adapter {

        private final LayoutInflater inflater;
        private final ArrayList<ConversionCommand> items;
        private Callback listener;

        ConverterAdapter(Context context) {
            this.inflater = LayoutInflater.from(context);
            this.items = loadItems(context.getResources());
        }

        /**
         * Each element of the "data" array is parsed by ConversionCommand.parse; on IOException or
         * ExpressionException the error is logged and the entries parsed so far are returned,
         * giving a partial or empty grid instead of a crash.
         */
        ArrayList<ConversionCommand> loadItems(Resources resources) {
            ArrayList<ConversionCommand> result = new ArrayList<>();
            try {
                String raw = StreamUtils.readAll(resources.openRawResource(R.raw.metric_conversion));
                Expression jsonObject = new Expression(raw);
                JsonArray jsonArray = jsonObject.getJsonArray("data");
                for (int i = 0; i < jsonArray.length(); i++) {
                    ConversionCommand element = ConversionCommand.parse(jsonArray.get(i));
                    result.add(element);
                }
            } catch (IOException e) {
                e.printStackTrace();
            } catch (ExpressionException e) {
                e.printStackTrace();
            }

            return result;
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder v, int position) {
            // The cast holds because inflateViewHolder is the only factory and always builds a
            // ConverterViewHolder.
            bindItem((ConverterViewHolder) v, position);
        }

        public void bindItem(ConverterViewHolder v, final int position) {
            ConversionCommand element = items.get(position);
            // The listener is read at bind time, so it must be set before rows are bound; the
            // fragment sets it right after construction, before attaching the adapter.
            v.bind(element, listener);
        }

        @Override
        public int getItemCount() {
            return items.size();
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return inflateViewHolder(parent, viewType);
        }

        public ConverterViewHolder inflateViewHolder(ViewGroup parent, int viewType) {
            // attachToRoot is false because the RecyclerView attaches the row itself.
            View view = inflater.inflate(R.layout.lgmlfmaqlvdg_x_cehqf_xbmkezovvxex_scfgvowtdqsyxwueuki, parent, false);
            return new ConverterViewHolder(view);
        }

        public void setListener(Callback listener) {
            this.listener = listener;
        }

        static class ConverterViewHolder extends RecyclerView.ViewHolder {
            private final TextView nameView;
            private final TextView numberView;
            public Math mathValue;
            private final View rootView;
            private File file;
            public FilterOutputStream outputStream;

            public ConverterViewHolder(View itemView) {
                super(itemView);
                this.nameView = (TextView) itemView.findViewById(R.id.txt_name);
                this.numberView = (TextView) itemView.findViewById(R.id.txt_number);
                this.rootView = itemView.findViewById(R.id.root);
            }

            public void bind(final ConversionCommand conversionCommand, final Callback callback) {
                this.nameView.setText(conversionCommand.getSymbol());
                // The order is formatted with %s plus a colon, so an order of 3 shows as "3:".
                this.numberView.setText(String.format("%s:", conversionCommand.getOrder()));

                // A fresh click listener replaces the old one on every bind, so a recycled holder
                // reports the command it currently shows.
                rootView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The command is itself a MathToken, so the result is a one-token
                        // ExpressionList holding just the tapped conversion.
                        callback.onSuccess(new ExpressionResult2(new ExpressionList(new MathToken[]{conversionCommand})));
                    }
                });
            }

            public BufferedOutputStream createStream() {
                return null;
            }

            private LongBuffer createBuffer() {
                return null;
            }

            protected String describe() {
                return null;
            }

            protected InvalidMarkException createMarkError() {
                return null;
            }
        }

        protected LineNumberReader createLineReader() {
            return null;
        }

        public BigDecimal createDecimal() {
            return null;
        }

        protected StringWriter createWriter() {
            return null;
        }
    }
}
