// Stand-in for com.google.firebase.storage.UploadTask (firebase-storage, not served): writes bytes as a stored object.
package com.google.firebase.storage;

import android.net.Uri;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;

/** Writes the bytes to a temporary file beside the object, then moves it into place. */
public class UploadTask extends StorageTask<UploadTask.TaskSnapshot> {

    private static final int CHUNK = 64 * 1024;

    private final File target;
    private final byte[] bytes;
    private volatile long bytesTransferred;

    UploadTask(File target, byte[] bytes) {
        this.target = target;
        this.bytes = bytes;
    }

    @NonNull
    @Override
    public TaskSnapshot getSnapshot() {
        return new TaskSnapshot(this, bytesTransferred, bytes.length);
    }

    @Override
    void transfer() throws Exception {
        // The bytes go to a file under the local storage folder, not to a Cloud Storage bucket as
        // in Firebase Storage, and no metadata is kept for the object.
        File folder = target.getParentFile();
        try {
            Files.createDirectories(folder.toPath());
            File temp = File.createTempFile(target.getName(), ".upload", folder);
            try (OutputStream out = Files.newOutputStream(temp.toPath())) {
                reportProgress();
                for (int offset = 0; offset < bytes.length; offset += CHUNK) {
                    int length = Math.min(CHUNK, bytes.length - offset);
                    out.write(bytes, offset, length);
                    bytesTransferred += length;
                    reportProgress();
                }
            }
            Files.move(temp.toPath(), target.toPath(), StandardCopyOption.REPLACE_EXISTING, StandardCopyOption.ATOMIC_MOVE);
        } catch (IOException e) {
            throw new StorageException(StorageException.ERROR_UNKNOWN, "Could not write " + target + ": " + e.getMessage(), e);
        }
    }

    /** How many bytes have been written, of how many. */
    public static class TaskSnapshot {
        /**
         * Unlike Firebase's UploadTask.TaskSnapshot, this snapshot has no getMetadata().
         */
        private final UploadTask task;
        private final long bytesTransferred;
        private final long totalByteCount;

        TaskSnapshot(UploadTask task, long bytesTransferred, long totalByteCount) {
            this.task = task;
            this.bytesTransferred = bytesTransferred;
            this.totalByteCount = totalByteCount;
        }

        @NonNull
        public UploadTask getTask() {
            return task;
        }

        public long getBytesTransferred() {
            return bytesTransferred;
        }

        public long getTotalByteCount() {
            return totalByteCount;
        }

        /** A local write opens no resumable upload session, so there is none to name. */
        @Nullable
        public Uri getUploadSessionUri() {
            return null;
        }
    }
}
