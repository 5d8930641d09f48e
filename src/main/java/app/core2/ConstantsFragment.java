/*
 * Shows a dialog listing scientific constants read from a bundled JSON resource and hands the one
 * the user taps back to a caller-supplied listener. newInstance stores the listener, onViewCreated
 * rebuilds the constant list and wires it into a RecyclerView adapter, and the adapter's callback
 * forwards the pick and closes the dialog. onStart then stretches the dialog window to fill the
 * screen.
 */
package app.core2;

import android.app.Dialog;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import app.result.Result;
import app.ui.base.LayoutFragment;

import calc.async.AbstractTask.Callback;

import com.calculator.tool.fx350ex.R;
import com.soltavik.common.io.StreamUtils;

import math.expr.core.TokenType;
import math.symbolic.core.ConstantExpression;

import java.io.ByteArrayInputStream;
import java.io.CharArrayReader;
import java.io.IOException;
import java.math.MathContext;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ConstantsFragment extends LayoutFragment {

    /**
     * Shared with the adapter by reference; it is cleared before each load so a recreated view
     * does not show every constant twice.
     */
    private final ArrayList<ConstantExpression> constants = new ArrayList<>();
    protected Error error;
    public Error lastError;
    private ByteArrayInputStream inputStream;
    private Callback listener;
    private UnsupportedOperationException unsupportedError;

    public static ConstantsFragment newInstance(Callback listener) {
        Bundle args = new Bundle();

        ConstantsFragment fragment = new ConstantsFragment();
        // The listener lives only in a field and the argument bundle stays empty, so a fragment
        // the system recreates from its arguments has no listener and picks go nowhere.
        fragment.setListener(listener);
        fragment.setArguments(args);
        return fragment;
    }

    private void loadConstants() {
        constants.clear();
        try {
            // The resource must be an object whose "data" array holds entries with string "symbol"
            // and "name" and a numeric "value"; a missing key or non-numeric value throws
            // JSONException.
            String raw = StreamUtils.readAll(getResources().openRawResource(R.raw.scientific_constants));
            JSONObject jsonObject = new JSONObject(raw);
            JSONArray data = jsonObject.getJSONArray("data");
            for (int i = 0; i < data.length(); i++) {
                JSONObject object = data.getJSONObject(i);
                String symbol = object.getString("symbol");
                String name = object.getString("name");
                Double value = object.getDouble("value");
                ConstantExpression constant = new ConstantExpression(TokenType.CONSTANT, name, symbol, value);
                constants.add(constant);
            }
        } catch (IOException e) {
            e.printStackTrace();
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onViewCreated(final View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Assumes the fragment is shown as a dialog, since the title is set on getDialog() without
        // a null check.
        getDialog().setTitle(R.string.constants);
        loadConstants();
        RecyclerView recyclerView = (RecyclerView) view.findViewById(R.id.recycler_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        ConstantAdapter adapter = new ConstantAdapter(constants, new Callback() {
            @Override
            public void onSuccess(Result result) {
                if (listener != null) {
                    listener.onSuccess(result);
                }
                // Dismisses even when no listener is set, so a tap always closes the dialog.
                dismiss();
            }

            @Override
            public void onError(Exception e) {
            }
        });
        recyclerView.setAdapter(adapter);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_constant;
    }

    public void setListener(Callback listener) {
        this.listener = listener;
    }

    @Override
    public void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        if (dialog != null) {
            // MATCH_PARENT in both directions makes the dialog fill the window; this runs in
            // onStart, once the dialog exists.
            int width = ViewGroup.LayoutParams.MATCH_PARENT;
            int height = ViewGroup.LayoutParams.MATCH_PARENT;
            if (dialog.getWindow() != null) dialog.getWindow().setLayout(width, height);
        }
    }

    public MathContext createMathContext() {
        return null;
    }

    private CharArrayReader createReader() {
        return null;
    }
}
