// Stand-in for com.google.firebase.storage.StorageReference (firebase-storage, not served): a path in the local object folder.
package com.google.firebase.storage;

import androidx.annotation.NonNull;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;

/** An object path; the object is the file at that path under the storage folder. */
public class StorageReference {

    private final FirebaseStorage storage;
    private final String path;

    StorageReference(FirebaseStorage storage, String path) {
        this.storage = storage;
        this.path = path;
    }

    /** The reference at a path below this one; extra, leading and trailing slashes are dropped. */
    @NonNull
    public StorageReference child(@NonNull String pathString) {
        if (pathString == null || pathString.isEmpty()) {
            throw new IllegalArgumentException("childName cannot be null or empty");
        }
        String normalized = normalize(pathString);
        if (normalized.isEmpty()) {
            return this;
        }
        return new StorageReference(storage, path.isEmpty() ? normalized : path + "/" + normalized);
    }

    /** Copies the object into destinationFile. */
    @NonNull
    public FileDownloadTask getFile(@NonNull File destinationFile) {
        FileDownloadTask task = new FileDownloadTask(file(), destinationFile);
        task.start(storage.executor);
        return task;
    }

    /** Stores bytes as this object, replacing what was there. */
    @NonNull
    public UploadTask putBytes(@NonNull byte[] bytes) {
        if (path.isEmpty()) {
            throw new IllegalArgumentException("Cannot upload to the root reference.");
        }
        UploadTask task = new UploadTask(file(), bytes.clone());
        task.start(storage.executor);
        return task;
    }

    /** Removes the object; fails with ERROR_OBJECT_NOT_FOUND when there is no object at this path. */
    @NonNull
    public Task<Void> delete() {
        return Tasks.call(storage.executor, () -> {
            File file = file();
            if (!file.isFile()) {
                throw new StorageException(StorageException.ERROR_OBJECT_NOT_FOUND, "Object does not exist at location.", null);
            }
            try {
                Files.delete(file.toPath());
            } catch (IOException e) {
                throw new StorageException(StorageException.ERROR_UNKNOWN, "Could not delete " + file + ": " + e.getMessage(), e);
            }
            return null;
        });
    }

    private File file() {
        File file = storage.rootFolder();
        if (!path.isEmpty()) {
            for (String segment : path.split("/")) {
                file = new File(file, segment);
            }
        }
        return file;
    }

    static String normalize(String pathString) {
        StringBuilder builder = new StringBuilder();
        for (String segment : pathString.split("/")) {
            if (segment.isEmpty()) {
                continue;
            }
            if (segment.equals(".") || segment.equals("..")) {
                throw new IllegalArgumentException("Invalid path segment: \"" + segment + "\"");
            }
            if (builder.length() > 0) {
                builder.append('/');
            }
            builder.append(segment);
        }
        return builder.toString();
    }

    @NonNull
    @Override
    public String toString() {
        return "gs://local/" + path;
    }
}
