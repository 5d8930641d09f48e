/*
 * Renders LaTeX as the user types it. The activity registers itself as a TextWatcher on the input
 * field. After each edit it wraps the whole text in display-math delimiters and passes it to
 * MathView. The toolbar's up arrow closes the screen.
 */
package com.calculator.tool.fx350ex.latex;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.MenuItem;
import android.widget.EditText;

import com.calculator.tool.fx350ex.R;

import io.github.kexanie.library.MathView;

public class LatexActivity extends AppCompatActivity implements TextWatcher {
    private MathView mathView;
    private EditText inputField;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.zeiuorilhtlmpuc_dhmbzlvvhoczklrlwdyvhhuv__xzq_cpluump);
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        setTitle(R.string.title_activity_tex_render);

        inputField = (EditText) findViewById(R.id.edit_input);
        mathView = (MathView) findViewById(R.id.math_view);
        // The listener is added only after both views are looked up, so mathView is already set
        // when the first callback fires.
        inputField.addTextChangedListener(this);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int itemID = item.getItemId();
        if (itemID == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable s) {
        // Only this callback does work; the other two watcher methods are empty. For example,
        // input x^2 becomes "$$x^2$$", and an empty field sends "$$$$".
        mathView.setText("$$" + s.toString() + "$$");
    }
}
