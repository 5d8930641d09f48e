/*
 * Lists the fonts by their shown names and checks the one the settings already hold. font_values
 * and font_entries are used as parallel arrays, so a row's position picks the family value that is
 * stored.
 */
package com.calculator.tool.fx350ex.font;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.calculator.tool.fx350ex.BaseActivity;
import com.calculator.tool.fx350ex.R;

import java.util.Arrays;

/**
 * The font screen (Display settings, Font; request 1004): a list of the fonts the display can
 * use. A tap keeps that font's family as the font name of the settings and returns RESULT_OK.
 */
public class FontActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        applyTheme();
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_content);
        setupToolbar();
        setTitle(R.string.title_activity_font);
        final String[] families = getResources().getStringArray(R.array.font_values);
        ListView list = new ListView(this);
        list.setChoiceMode(ListView.CHOICE_MODE_SINGLE);
        list.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_single_choice,
                getResources().getStringArray(R.array.font_entries)));
        // The current font name is matched against the family values, not the shown entries. A
        // name missing from the array gives index -1.
        list.setItemChecked(Arrays.asList(families).indexOf(settings.getFontName()), true);
        list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Stored under the change-font preference key. The caller learns of the change
                // only through RESULT_OK.
                settings.put(getString(R.string.key_pref_change_font), families[position]);
                setResult(RESULT_OK);
                finish();
            }
        });
        ((ViewGroup) findViewById(R.id.content)).addView(list);
        onContentCreated();
    }
}
