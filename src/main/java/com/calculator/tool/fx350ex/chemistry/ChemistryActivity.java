package com.calculator.tool.fx350ex.chemistry;

import android.content.Context;
import android.os.Bundle;

import app.chemistry.ui.AtomicFragment;
import app.chemistry.ui.EquationsFragment;
import app.util2.ZipUtils;
import com.calculator.tool.fx350ex.BaseActivity;
import com.calculator.tool.fx350ex.R;
import com.soltavik.common.debug.DebugLog;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import org.apache.commons.io.IOUtils;

/**
 * The chemistry screen: the extra {@link #EXTRA_TYPE} is "equations" (equation search) or
 * "atomic" (element table). Both read chemistry/data.json in the files dir, which the first
 * start unpacks from the asset chemistry.zip.
 */
public class ChemistryActivity extends BaseActivity {
    public static final String EXTRA_TYPE = "type";
    private static final String TAG = "ChemistryActivity";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        applyTheme();
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_content);
        setupToolbar();
        boolean atomic = "atomic".equals(getIntent().getStringExtra(EXTRA_TYPE));
        setTitle(atomic ? R.string.title_chemistry_atomic : R.string.title_chemistry_equations);
        installData(this);
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction()
                    .replace(R.id.content, atomic ? new AtomicFragment() : new EquationsFragment())
                    .commit();
        }
        onContentCreated();
    }

    /**
     * Unpacks chemistry.zip (chemistry/data.json) from the assets into the files dir, unless the
     * data file is there already.
     */
    static void installData(Context context) {
        if (new File(context.getFilesDir(), "chemistry/data.json").exists()) return;
        File zip = new File(context.getCacheDir(), "chemistry.zip");
        try {
            InputStream in = context.getAssets().open("chemistry.zip");
            OutputStream out = new FileOutputStream(zip);
            IOUtils.copy(in, out);
            in.close();
            out.close();
            ZipUtils.unzip(zip, context.getFilesDir());
        } catch (IOException e) {
            DebugLog.error(TAG, "cannot unpack the chemistry data", e);
        } finally {
            zip.delete();
        }
    }
}
