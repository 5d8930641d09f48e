/*
 * Hosts a handwriting recognizer view that turns handwritten math into a LaTeX string and returns
 * it to the calling activity. onCreate builds the recognizer and stops early if the recognizer is
 * unsupported or the certificate check fails. Otherwise it applies theme colors, initializes the
 * engine and wires the click handler. Menu items drive clear, undo and redo. returnLatex sends the
 * result back, and onDestroy releases the recognizer.
 */
package com.calculator.tool.fx350ex.handwrite;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.Toast;

import com.calculator.tool.fx350ex.BaseActivity;
import com.soltavik.common.utils.ThemeUtils;
import com.soltavik.model.exception.HandWriteRecognizer;

public class HandWriteActivity extends BaseActivity {
    /**
     * Created in onCreate before the support check, so it is non-null once onCreate runs, even if
     * setup stops early; onDestroy releases it and sets it to null.
     */
    private HandWriteRecognizer recognizer;

    /**
     * Returns the current result under EXTRA_EXPRESSION_STRING, tagged "LaTex", with result code
     * 1005 rather than RESULT_OK (-1), so the caller must match on 1005; setResult has to precede
     * finish for the data to reach the caller.
     */
    private void returnLatex() {
        String result = recognizer.getResult();
        Intent data = new Intent();
        data.putExtra("EXTRA_EXPRESSION_TYPE", "LaTex");
        data.putExtra("EXTRA_EXPRESSION_STRING", result);
        setResult(1005, data);
        finish();
    }

    private void initEngine() {
        // Reset runs first, so the data path and category are set on a fresh engine state.
        recognizer.reset();
        // the recognizer configuration is read from the APK's assets
        recognizer.setDataPath("zip://" + getPackageCodePath() + "!/assets/conf/");
        recognizer.setCategory("math", "standard");
    }

    private void applyColors() {
        // If a theme lookup or setter throws, the exception is printed and the setters after it
        // are skipped.
        try {
            recognizer.setStrokeWidth(1);
            recognizer.setLineStyle(1);
            recognizer.setStrokeColor(ThemeUtils.getColorFromAttr(this, android.R.attr.textColorPrimary));
            recognizer.setBackgroundColor(ThemeUtils.getColorFromAttr(this, android.R.attr.colorBackground));
            recognizer.setTextColor(ThemeUtils.getColorFromAttr(this, android.R.attr.textColorSecondary));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The theme is applied before inflation so the views and the later color lookups in
        // applyColors see it.
        applyThemeSettings();
        setContentView(com.calculator.tool.fx350ex.R.layout.activity_hand_write);
        setupToolbar();

        FrameLayout layoutMathView = (FrameLayout) findViewById(com.calculator.tool.fx350ex.R.id.math_view);

        recognizer = new HandWriteRecognizer(this);

        // On failure only a toast appears and the recognizer view is never added to the layout.
        if (!HandWriteRecognizer.isSupported()) {
            Toast.makeText(this, "Api not found", Toast.LENGTH_SHORT).show();
            return;
        }
        //add recognizer to math view
        layoutMathView.addView(recognizer.getView());
        /*check certificate*/
        if (!recognizer.isValidCertificate(getPackageName())) {
            // The dialog cannot be cancelled and its OK does nothing, so the activity stays open
            // without colors, engine setup or the click handler.
            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            builder.setMessage("Please use a valid certificate.");
            builder.setTitle("Invalid certificate");
            builder.setCancelable(false);
            builder.setPositiveButton("OK", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                }
            });
            AlertDialog dialog = builder.create();
            dialog.show();
            return;
        }
        applyColors();
        initEngine();

        findViewById(com.calculator.tool.fx350ex.R.id.action_clear).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                returnLatex();
            }
        });
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(com.calculator.tool.fx350ex.R.menu.menu_handwrite, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    protected void onDestroy() {
        // The null check makes a second release impossible, because the field is cleared after the
        // first one.
        if (recognizer != null) {
            recognizer.release();
            recognizer = null;
        }
        super.onDestroy();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Handle presses on the action bar items
        int id = item.getItemId();
        // Handled items return true to consume the event; any other id falls through to super.
        switch (id) {
            case com.calculator.tool.fx350ex.R.id.action_clear:
                recognizer.clear(true);
                return true;
            case com.calculator.tool.fx350ex.R.id.action_undo:
                // The canUndo and canRedo checks make a press with no history a no-op that is
                // still consumed.
                if (recognizer.canUndo()) recognizer.undo();
                return true;
            case com.calculator.tool.fx350ex.R.id.action_redo:
                if (recognizer.canRedo()) recognizer.redo();
                return true;
        }

        return super.onOptionsItemSelected(item);
    }
}
