// Stand-in for com.google.firebase.storage.FileDownloadTask (Firebase, not served).
// Complete when made (see StorageReference.getFile); listeners are called as they are added.
package com.google.firebase.storage;

import com.google.android.gms.tasks.Task;

public class FileDownloadTask extends Task<FileDownloadTask.TaskSnapshot> {

    FileDownloadTask(Exception failure) {
        super(failure);
    }

    public class TaskSnapshot {
    }
}
