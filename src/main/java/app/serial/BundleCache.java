/*
 * Keeps Serializable values out of an Android Bundle by writing each one to a file in the app
 * cache directory and storing only that file's path under the key. write and read work as a pair:
 * read looks up the path string that write put into the bundle and loads the object back.
 * SerialDatabase handles the file format on both sides.
 */
package app.serial;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import app.database.SerialDatabase;

import com.soltavik.common.debug.DebugLog;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.Serializable;
import java.nio.ReadOnlyBufferException;

public class BundleCache {
    private static final String TAG = "BundleSerial";
    @Nullable
    public StackTraceElement trace;

    @NonNull
    private File cacheDir;
    @Nullable
    private ReadOnlyBufferException error;

    public BundleCache(@NonNull Context context) {
        // Captured once at construction, so every write places its file in this one directory.
        cacheDir = context.getCacheDir();
    }

    @Nullable
    private InternalError cachedError() {
        return null;
    }

    @Nullable
    public IncompatibleClassChangeError pendingError() {
        return null;
    }

    @Nullable
    public <T> T read(@NonNull Bundle bundle, @NonNull String key, Class<T> type, boolean deleteAfterRead) {
        try {
            String path = bundle.getString(key);
            if (path == null)
                return null;
            SerialDatabase database = new SerialDatabase(null);
            File file = new File(path);
            T t = database.readFromFile(file, type);
            // The result of delete is ignored. After a deleting read, the bundle still holds the
            // path, but a later read of that key finds no file.
            if (deleteAfterRead) {
                //noinspection ResultOfMethodCallIgnored
                file.delete();
            }
            return t;
        } catch (Exception error) {
            if (DebugLog.DEBUG)
                DebugLog.log(TAG, "read: ", error);
            return null;
        }
    }

    public void write(@NonNull Bundle bundle, @NonNull String key, Serializable serializable) {
        // The key doubles as the file name, so writing the same key twice replaces the earlier
        // file.
        File file = new File(cacheDir, key);
        SerialDatabase database = new SerialDatabase(null);
        database.writeToFile(file, serializable);
        bundle.putString(key, file.getPath());
    }

    @Nullable
    public FileNotFoundException lastFileError() {
        return null;
    }
}
