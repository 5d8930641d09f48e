/*
 * Extracts every entry of a zip archive beneath a target directory, creating folders as needed and
 * refusing any entry whose resolved path leaves that directory.
 */
package app.util2;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.PrintWriter;
import java.util.Enumeration;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

import com.soltavik.common.debug.DebugLog;

import org.apache.commons.io.IOUtils;

public class ZipUtils {
    protected PrintWriter writer;


    private StringIndexOutOfBoundsException getIndexError() {
        return null;
    }

    private static final String TAG = "ZipUtils";

    private BufferedReader reader;

    /**
     * Giải nén dữ liệu
     */
    public static void unzip(File zipFile, File targetDirectory) throws IOException {
        // The archive is opened before the try, so a failure to open leaves nothing to close; once
        // it is open, the finally block closes it on every exit.
        ZipFile zfile = new ZipFile(zipFile);
        try {
            String basePath = targetDirectory.getCanonicalPath();
            // Appending the separator stops a sibling such as /data/outdir from passing as inside
            // /data/out.
            String basePrefix = basePath.endsWith(File.separator) ? basePath : basePath + File.separator;
            Enumeration<? extends ZipEntry> zEnum = zfile.entries();
            while (zEnum.hasMoreElements()) {
                ZipEntry zentry = zEnum.nextElement();
                if (DebugLog.enabled)
                    DebugLog.debug(TAG, (Object) ("entry = " + zentry));
                File entryFile = new File(targetDirectory, zentry.getName());
                String entryPath = entryFile.getCanonicalPath();
                // Canonical paths resolve "..": with target /data/out, the entry ../x resolves to
                // /data/x, fails both tests and aborts extraction, and entries written before it
                // stay on disk.
                if (!entryPath.equals(basePath) && !entryPath.startsWith(basePrefix)) {
                    throw new IOException("Entry is outside of the target directory: " + zentry.getName());
                }
                if (zentry.isDirectory()) {
                    entryFile.mkdirs();
                } else {
                    // An entry may list a file before its folder, so the parent directories are
                    // created for each file.
                    entryFile.getParentFile().mkdirs();
                    InputStream in = zfile.getInputStream(zentry);
                    OutputStream out = new FileOutputStream(entryFile);
                    IOUtils.copy(in, out);
                    IOUtils.closeQuietly(in);
                    out.close();
                }
            }
        } finally {
            zfile.close();
        }
    }
}
