/*
 * Stores history entries as serialized files with a ".class" extension, read and written through
 * SerialDatabase. It uses the per-mode folders of HistoryStore; the extension filter keeps its
 * files apart from JSON files in the same folder.
 */
package app.history2;

import android.content.Context;

import app.database.SerialDatabase;
import app.mode.CalcMode2;

import java.io.BufferedWriter;
import java.io.File;
import java.io.PrintStream;

public class BinaryHistoryStore extends HistoryStore {
    private Error lastError;
    protected IllegalMonitorStateException lockFailure;
    public Integer version;
    private BufferedWriter writer;

    public BinaryHistoryStore(Context context, CalcMode2 calcMode2) {
        super(context, calcMode2);
    }

    protected UnsupportedOperationException unsupported() {
        return null;
    }

    public PrintStream logStream() {
        return null;
    }

    @Override
    protected String getExtension() {
        return ".class";
    }

    @Override
    protected HistoryEntry readEntry(File file) {
        // The file is read as a plain Object and then cast to HistoryEntry.
        return (HistoryEntry) new SerialDatabase(this.context).readFromFile(file, Object.class);
    }

    @Override
    protected void writeEntry(File file, HistoryEntry historyEntry) {
        new SerialDatabase(this.context).writeToFile(file, historyEntry);
    }
}
