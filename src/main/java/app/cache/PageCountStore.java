/*
 * Persists a single page counter as one line of text in a file under the app's private files
 * directory. The integer goes through CodecUtils on write and comes back through it on read. Each
 * update method reads the current value with readPageCount and stores the result with
 * writePageCount. Read failures of any kind fall back to MIN_PAGES instead of being reported.
 */
package app.cache;

import android.content.Context;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.FilterOutputStream;

import app.util.internal.CodecUtils;

public class PageCountStore {

    private static final int DEFAULT_PAGES = 15;
    private static final int MAX_PAGES = 15;
    private static final int MIN_PAGES = 10;

    private static final String FILE_NAME = "";
    public Number number;
    public BufferedReader reader;
    public FilterOutputStream stream;
    protected Throwable error;
    private Context context;

    public PageCountStore(Context context) {
        this.context = context;
    }

    /**
     * Returns MIN_PAGES when the file is absent or anything throws, including a null first line
     * from an empty file; otherwise the decoded value is clamped into 0..MIN_PAGES.
     */
    public int readPageCount() {
        try {
            File file = new File(context.getFilesDir(), CodecUtils.decodeText(FILE_NAME));
            if (!file.exists()) {
                return MIN_PAGES;
            }

            FileReader fr = new FileReader(file);
            BufferedReader br = new BufferedReader(fr);
            String valueString = br.readLine();
            int value = CodecUtils.bytesToInt(valueString.getBytes());
            br.close();
            fr.close();
            return Math.min(Math.max(0, value), MIN_PAGES);
        } catch (Exception e) {
            return MIN_PAGES;
        }
    }


    /**
     * Picks the allowance by tier: true gives DEFAULT_PAGES (15), false gives MIN_PAGES (10).
     */
    public int pageCountFor(boolean premiumUser) {
        return premiumUser ? DEFAULT_PAGES : MIN_PAGES;
    }

    public void writePageCount(int value) {
        try {
            // Only the upper bound is applied here; decrementPages is what keeps its own result
            // from going below zero.
            value = Math.min(value, MAX_PAGES);
            String textData = new String(CodecUtils.intToBytes(value));
            File file = new File(context.getFilesDir(), CodecUtils.decodeText(FILE_NAME));
            FileWriter writer = new FileWriter(file);
            BufferedWriter bw = new BufferedWriter(writer);
            bw.write(textData);
            bw.close();
            writer.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void decrementPages() {
        int pageCount = readPageCount();
        int newPageCount = Math.max(0, pageCount - 1);
        writePageCount(newPageCount);
    }

    public void addPages(int pagesToAdd) {
        int current = readPageCount();
        writePageCount(current + pagesToAdd);
    }

    /**
     * A missing or unreadable file reads as MIN_PAGES, so only a stored value of zero or below,
     * clamped to 0, counts as empty.
     */
    public boolean isEmpty() {
        return readPageCount() == 0;
    }
}
