/*
 * Keeps a mode's history as one file per entry in files/history/<mode name in lower case>, with
 * subclasses choosing the extension and the file format. Files are named h_<time><extension> and
 * ordered by name, which orders them by time while timestamps have the same number of digits;
 * every call lists the directory again instead of caching. append adds an entry and trims to the
 * limit, getAt and getAll read entries back, and previous and next move a cursor that wraps around
 * the files.
 */
package app.history2;

import android.content.Context;

import app.mode.CalcMode2;
import com.soltavik.common.purchase.AdGate;

import java.io.File;
import java.io.FileFilter;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;

public abstract class HistoryStore implements HistoryCollection {
    private static final String DIR_NAME = "history";
    private static final String FILE_PREFIX = "h_";
    protected final Context context;
    private final File directory;
    private int position = 0;

    HistoryStore(Context context, CalcMode2 calcMode2) {
        this.context = context;
        File file = new File(this.context.getFilesDir(), DIR_NAME);
        this.directory = new File(file, calcMode2.getName().toLowerCase());
        // Creates both the history folder and the mode subfolder if they are missing.
        this.directory.mkdirs();
    }

    private void sortByName(File[] fileArr) {
        Arrays.sort(fileArr, new Comparator() {
            // Compares names as strings, so h_99.json sorts after h_100.json; times of equal
            // length sort chronologically.
            public int compareFiles(File file, File file2) {
                return file.getName().compareTo(file2.getName());
            }

            @Override
            public int compare(Object obj, Object obj2) {
                return compareFiles((File) obj, (File) obj2);
            }
        });
    }

    private FileFilter extensionFilter() {
        return new FileFilter() {
            @Override
            public boolean accept(File file) {
                // Matches on the end of the absolute path, so both stores of a mode can share the
                // folder yet each sees only its own files.
                return file.getAbsolutePath().endsWith(HistoryStore.this.getExtension());
            }
        };
    }

    protected ExceptionInInitializerError failure() {
        return null;
    }

    protected abstract String getExtension();

    protected abstract HistoryEntry readEntry(File file) throws IOException;

    protected abstract void writeEntry(File file, HistoryEntry historyEntry) throws IOException;

    public void append(HistoryEntry historyEntry) throws IOException {
        // skip an entry equal to the newest stored one
        if (size() <= 0 || !historyEntry.equals(getAt(size() - 1))) {
            // An entry with the same time as a stored one gets the same name and replaces that
            // file.
            writeEntry(new File(this.directory, FILE_PREFIX + historyEntry.getTime() + getExtension()), historyEntry);
            // Trims oldest first: with limit 20 and 20 files, one append makes 21 and removeAt(0)
            // deletes the earliest name, leaving 20. The cursor then points at the newest file.
            while (size() > getLimit()) {
                removeAt(0);
            }
            this.position = size() - 1;
        }
    }

    public HistoryEntry getAt(int i) {
        HistoryEntry historyEntry = null;
        File[] listFiles = this.directory.listFiles(extensionFilter());
        // An index at or past the file count yields null, as does a file that readEntry cannot
        // parse.
        if (listFiles.length > i) {
            sortByName(listFiles);
            try {
                historyEntry = readEntry(listFiles[i]);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return historyEntry;
    }

    @Override
    public ArrayList<HistoryEntry> getAll() {
        ArrayList<HistoryEntry> arrayList = new ArrayList<>();
        if (this.directory.exists()) {
            File[] listFiles = this.directory.listFiles(extensionFilter());
            if (listFiles != null) {
                sortByName(listFiles);
                for (File file : listFiles) {
                    try {
                        // Unreadable files are logged and skipped, so the result can be shorter
                        // than size().
                        arrayList.add(readEntry(file));
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        }
        return arrayList;
    }

    @Override
    public int size() {
        File[] listFiles = this.directory.listFiles(extensionFilter());
        return listFiles == null ? 0 : listFiles.length;
    }

    @Override
    public void save(Object obj) throws IOException {
        append((HistoryEntry) obj);
    }

    @Override
    public boolean removeAt(int i) {
        boolean z = false;
        File[] listFiles = this.directory.listFiles(extensionFilter());
        if (listFiles == null) {
            return false;
        }
        sortByName(listFiles);
        // i must be below the file count; sorting first makes index 0 the oldest file.
        File file = listFiles[i];
        if (file.exists() && file.delete()) {
            z = true;
        }
        return z;
    }

    public boolean delete(HistoryEntry historyEntry) {
        Long time = historyEntry.getTime();
        // The name is rebuilt from the time, so only the file with that exact time is removed;
        // returns false when no such file exists.
        File file = new File(this.directory, FILE_PREFIX + time + getExtension());
        return file.exists() ? file.delete() : false;
    }

    @Override
    public boolean remove(Object obj) {
        return delete((HistoryEntry) obj);
    }

    @Override
    public Object getItem(int i) {
        return getAt(i);
    }

    @Override
    public void clear() {
        File[] listFiles = this.directory.listFiles(extensionFilter());
        if (listFiles != null) {
            for (File file : listFiles) {
                file.delete();
            }
        }
        // Only files matching the extension are deleted; the folder stays.
        this.position = 0;
    }

    public HistoryEntry previous() {
        if (size() == 0) {
            return null;
        }
        // Adding size before taking the remainder keeps the index non-negative: with 5 files,
        // position 0 steps back to 4.
        this.position = ((this.position - 1) + size()) % size();
        return getAt(this.position);
    }

    public HistoryEntry next() {
        if (size() == 0) {
            return null;
        }
        // With 5 files, position 4 steps forward to 0.
        this.position = (this.position + 1) % size();
        return getAt(this.position);
    }

    @Override
    public int getPosition() {
        return this.position;
    }

    @Override
    public int getLimit() {
        // Premium users keep up to 1000 entries, others 20.
        return AdGate.isPremium(this.context) ? 1000 : 20;
    }

    @Override
    public void reset() {
        this.position = 0;
    }

    @Override
    public Object previousItem() {
        return previous();
    }

    @Override
    public Object nextItem() {
        return next();
    }
}
