// Stand-in for com.google.firebase.storage.StorageReference (Firebase, not served).
// getFile copies <dir>/<path> to the destination when the system property
// "stub.firebase.storage.dir" names a local folder holding that file; otherwise the download fails
// at once with FileNotFoundException and the destination is left untouched. No remote address is
// ever used.
package com.google.firebase.storage;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;

public class StorageReference {
    public static final String LOCAL_DIR_PROPERTY = "stub.firebase.storage.dir";
    private final String path;

    StorageReference(String path) {
        this.path = path;
    }

    public StorageReference child(String pathString) {
        return new StorageReference(path.isEmpty() ? pathString : path + "/" + pathString);
    }

    public FileDownloadTask getFile(File destinationFile) {
        String dir = System.getProperty(LOCAL_DIR_PROPERTY);
        File source = dir == null ? null : new File(dir, path);
        if (source == null || !source.isFile()) {
            return new FileDownloadTask(new FileNotFoundException("Object does not exist: " + path));
        }
        try {
            // This copies during the call, whereas the real getFile downloads in the background
            // and completes later.
            Files.copy(source.toPath(), destinationFile.toPath(), StandardCopyOption.REPLACE_EXISTING);
            return new FileDownloadTask(null);
        } catch (IOException e) {
            return new FileDownloadTask(e);
        }
    }
}
