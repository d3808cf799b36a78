/*
 * Turns a Play services task failure into a call to a two-argument Kotlin callback with 100f and
 * false, then marks the target object's download status as FAILED. The exception itself is not
 * passed on.
 */
package com.design.studio.model.svg;

import kotlin.jvm.functions.Function2;

import com.design.studio.model.enum_.DownloadStatus;
import com.design.studio.ui.content.common.entity.DownloadableContent;

import com.google.android.gms.tasks.OnFailureListener;

public final class FailureCallbackAdapter implements OnFailureListener {
    public final int kind;
    public final Function2 callback;
    /**
     * It must be a ClipArt when kind is 0 and a DownloadableContent otherwise, or the cast in
     * onFailure throws ClassCastException.
     */
    public final Object target;

    public FailureCallbackAdapter(Function2 callback, Object target, int kind) {
        this.kind = kind;
        this.callback = callback;
        this.target = target;
    }

    // kind selects which listener body handles the failure
    @Override
    public final void onFailure(Exception exc) {
        switch (kind) {
            case 0:
                // As ClipArt.download's failure listener: completion at 100 without success.
                this.callback.invoke(100f, false);
                ((ClipArt) this.target).setDownloadStatus(DownloadStatus.FAILED);
                return;
            // Any kind other than 0 takes this branch.
            default:
                this.callback.invoke(100f, false);
                ((DownloadableContent) this.target).setDownloadStatus(DownloadStatus.FAILED);
                return;
        }
    }
}
