/*
 * Stores history entries as JSON text files with a ".json" extension. Writing fills a ParamMap
 * from the entry and saves its JSON text. Reading parses the file back into a ParamMap and
 * rebuilds the entry, choosing the unit converter entry type when the saved mode names the unit
 * converter mode.
 */
package app.history2;

import android.content.Context;

import app.data.ParamMap;
import app.data.json.Expression;
import app.converter.history.UnitConverterHistoryEntry;
import app.mode.CalcMode2;
import app.mode.ModeRegistry;

import java.io.File;
import java.io.IOException;
import java.io.SequenceInputStream;
import java.math.MathContext;

public class JsonHistoryStore extends HistoryStore {
    private MathContext mathContext;

    public JsonHistoryStore(Context context, CalcMode2 calcMode2) {
        super(context, calcMode2);
    }

    /**
     * placeholder, newBuilder and openStream all return null.
     */
    public Void placeholder() {
        return null;
    }

    protected StringBuilder newBuilder() {
        return null;
    }

    public SequenceInputStream openStream() {
        return null;
    }

    @Override
    protected String getExtension() {
        return ".json";
    }

    @Override
    protected HistoryEntry readEntry(File file) throws IOException {
        ParamMap paramMap = new Expression(org.apache.commons.io.FileUtils.readFileToString(file)).toMap();
        // Entries without a mode key, or with any other mode, become plain HistoryEntry objects.
        if (paramMap.hasKey("mode") && paramMap.getString("mode").equals(ModeRegistry.unitConverterMode.getName())) {
            return new UnitConverterHistoryEntry(paramMap);
        }
        return new HistoryEntry(paramMap);
    }

    @Override
    protected void writeEntry(File file, HistoryEntry historyEntry) throws IOException {
        ParamMap paramMap = new ParamMap();
        historyEntry.writeTo(paramMap);
        org.apache.commons.io.FileUtils.writeStringToFile(file, new Expression(paramMap).toString());
    }
}
