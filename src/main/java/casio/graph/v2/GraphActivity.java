package casio.graph.v2;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import casio.graph.GraphDocumentWriter;
import casio.graph.v2.objects.GraphObject;

import com.calculator.tool.fx350ex.BaseActivity;
import com.calculator.tool.fx350ex.R;

import java.io.File;
import java.io.InterruptedIOException;
import java.util.List;

public class GraphActivity extends BaseActivity {
    private ClassFormatError error;

    /**
     * Writes the list to Regression.xml and passes its absolute path to the new activity. If
     * writing throws, the activity still starts, only without the extra. A null list starts it the
     * same way.
     */
    public static void launch(AppCompatActivity activity, List<GraphObject> list) {
        Intent intent = new Intent(activity, GraphActivity.class);
        if (list != null) {
            try {
                File documentFile = GraphWorkspaceFragment.getDocumentFile(activity, "Regression.xml");
                GraphDocumentWriter documentXml = new GraphDocumentWriter();
                documentXml.write(list, documentFile);
                intent.putExtra("casio.graph.v2.GraphActivity.KEY_DOCUMENT_FILE", documentFile.getAbsolutePath());
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        activity.startActivity(intent);
    }

    public InterruptedIOException getIoError() {
        return null;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(com.calculator.tool.fx350ex.R.layout.activity_graph_2);
        setupToolbar();
        setTitle(getString(R.string.graph) + " (Pro)");
        // A non-empty extra wins and is stored for later launches. Otherwise the last stored name
        // is reused, or Default.xml on first use.
        String fileName = getIntent().getStringExtra("casio.graph.v2.GraphActivity.KEY_DOCUMENT_FILE");
        if (fileName == null || fileName.isEmpty()) {
            fileName = preferences.getString("casio.graph.v2.GraphActivity.KEY_DOCUMENT_FILE", "Default.xml");
        } else {
            preferences.put("casio.graph.v2.GraphActivity.KEY_DOCUMENT_FILE", (Object) fileName);
        }
        getSupportFragmentManager().beginTransaction()
                .replace(com.calculator.tool.fx350ex.R.id.content, GraphFragment.newInstance(fileName))
                .commit();
    }

}
