// Stand-in for com.google.firebase.storage.OnProgressListener (firebase-storage, not served).
package com.google.firebase.storage;

import androidx.annotation.NonNull;

/** Told on the main thread how far a transfer has got. */
public interface OnProgressListener<ProgressT> {
    void onProgress(@NonNull ProgressT snapshot);
}
