/*
 * Passes each Firebase Storage file-download progress snapshot, unchanged, to a one-argument
 * Kotlin callback.
 */
package com.design.studio.model.svg;

import kotlin.jvm.functions.Function1;

import com.design.studio.ui.content.common.entity.DownloadableContent;

import com.google.firebase.storage.FileDownloadTask;
import com.google.firebase.storage.OnProgressListener;

public final class ResultCallbackAdapter implements OnProgressListener<FileDownloadTask.TaskSnapshot> {
    public final int kind;
    public final Function1 callback;

    public ResultCallbackAdapter(Function1 callback, int kind) {
        this.kind = kind;
        this.callback = callback;
    }

    // kind selects which listener body handles the snapshot
    @Override
    public final void onProgress(FileDownloadTask.TaskSnapshot snapshot) {
        // Both branches make the same call, so kind has no effect on what the callback receives.
        switch (kind) {
            case 0:
                this.callback.invoke(snapshot);
                return;
            default:
                this.callback.invoke(snapshot);
                return;
        }
    }
}
