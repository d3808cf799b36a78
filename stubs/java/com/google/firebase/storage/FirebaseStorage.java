// Stand-in for com.google.firebase.storage.FirebaseStorage (firebase-storage, not served): objects as files in a local folder.
package com.google.firebase.storage;

import androidx.annotation.NonNull;

import com.google.firebase.FirebaseApp;

import java.io.File;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Entry point of the object store. Objects are files under the folder named by the system
 * property {@code storage.dir}; without it, under {@code firebase/storage} in the files dir of the
 * default FirebaseApp, or in java.io.tmpdir when no FirebaseApp is initialized. An object path
 * "a/b/c.jpg" is the file a/b/c.jpg there. Transfers run in order on one background thread.
 */
public class FirebaseStorage {

    /** System property naming the folder that holds the objects. */
    static final String DIR_PROPERTY = "storage.dir";

    private static FirebaseStorage instance;

    final ExecutorService executor = Executors.newSingleThreadExecutor(runnable -> {
        Thread thread = new Thread(runnable, "storage-files");
        thread.setDaemon(true);
        return thread;
    });

    FirebaseStorage() {
    }

    @NonNull
    public static synchronized FirebaseStorage getInstance() {
        if (instance == null) {
            instance = new FirebaseStorage();
        }
        return instance;
    }

    /** The root of the store. */
    @NonNull
    public StorageReference getReference() {
        return new StorageReference(this, "");
    }

    /** The reference at a path such as "folder/name.png", relative to the root. */
    @NonNull
    public StorageReference getReference(@NonNull String location) {
        if (location.startsWith("gs://") || location.startsWith("http://") || location.startsWith("https://")) {
            throw new IllegalArgumentException("location should not be a full URL.");
        }
        return new StorageReference(this, StorageReference.normalize(location));
    }

    /** The folder holding the objects, read from the setting on each use. */
    File rootFolder() {
        String configured = System.getProperty(DIR_PROPERTY);
        if (configured != null && !configured.isEmpty()) {
            return new File(configured);
        }
        try {
            File filesDir = FirebaseApp.getInstance().getApplicationContext().getFilesDir();
            return new File(filesDir, "firebase/storage");
        } catch (IllegalStateException noDefaultApp) {
            return new File(System.getProperty("java.io.tmpdir"), "firebase/storage");
        }
    }
}
