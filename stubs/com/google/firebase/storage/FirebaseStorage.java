// Stand-in for com.google.firebase.storage.FirebaseStorage (Firebase, not served).
// Never contacts a bucket: the bucket address is ignored and references resolve against the local
// folder named by the system property "stub.firebase.storage.dir" (see StorageReference).
package com.google.firebase.storage;

public class FirebaseStorage {
    private static final FirebaseStorage INSTANCE = new FirebaseStorage();

    public static FirebaseStorage getInstance() {
        return INSTANCE;
    }

    public static FirebaseStorage getInstance(String bucketUrl) {
        return INSTANCE;
    }

    public StorageReference getReference() {
        return new StorageReference("");
    }
}
