// Stand-in for com.google.firebase.storage.FileDownloadTask (firebase-storage, not served): copies a stored object into a local file.
package com.google.firebase.storage;

import androidx.annotation.NonNull;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.file.Files;

/** Copies the object's file to the destination file in chunks, reporting progress. */
public class FileDownloadTask extends StorageTask<FileDownloadTask.TaskSnapshot> {

    private static final int CHUNK = 64 * 1024;

    private final File source;
    private final File destination;
    private volatile long bytesTransferred;
    private volatile long totalByteCount = -1;

    FileDownloadTask(File source, File destination) {
        this.source = source;
        this.destination = destination;
    }

    @NonNull
    @Override
    public TaskSnapshot getSnapshot() {
        return new TaskSnapshot(bytesTransferred, totalByteCount);
    }

    @Override
    void transfer() throws Exception {
        // The object is read from a local file under the storage folder, unlike Firebase Storage,
        // which downloads it from a Cloud Storage bucket; a missing file fails with
        // ERROR_OBJECT_NOT_FOUND, as a missing object does there.
        if (!source.isFile()) {
            throw new StorageException(StorageException.ERROR_OBJECT_NOT_FOUND, "Object does not exist at location.", null);
        }
        totalByteCount = source.length();
        reportProgress();
        try (InputStream in = Files.newInputStream(source.toPath());
             OutputStream out = Files.newOutputStream(destination.toPath())) {
            byte[] buffer = new byte[CHUNK];
            int read;
            while ((read = in.read(buffer)) != -1) {
                out.write(buffer, 0, read);
                bytesTransferred += read;
                reportProgress();
            }
        } catch (IOException e) {
            throw new StorageException(StorageException.ERROR_UNKNOWN, "Could not copy " + source + " to " + destination + ": " + e.getMessage(), e);
        }
    }

    /** How many bytes have been copied, of how many. */
    public static class TaskSnapshot {
        private final long bytesTransferred;
        private final long totalByteCount;

        TaskSnapshot(long bytesTransferred, long totalByteCount) {
            this.bytesTransferred = bytesTransferred;
            this.totalByteCount = totalByteCount;
        }

        public long getBytesTransferred() {
            return bytesTransferred;
        }

        /** The object's size, or -1 while it is not known yet. */
        public long getTotalByteCount() {
            return totalByteCount;
        }
    }
}
