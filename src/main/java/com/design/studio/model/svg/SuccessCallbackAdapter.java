/*
 * Passes the result object of a Play services task success, unchanged, to a one-argument Kotlin
 * callback.
 */
package com.design.studio.model.svg;

import kotlin.jvm.functions.Function1;

import com.design.studio.ui.content.common.entity.DownloadableContent;

import com.google.android.gms.tasks.OnSuccessListener;

public final class SuccessCallbackAdapter implements OnSuccessListener {
    public final int kind;
    public final Function1 callback;

    public SuccessCallbackAdapter(Function1 callback, int kind) {
        this.kind = kind;
        this.callback = callback;
    }

    // kind selects which listener body handles the result
    @Override
    public final void onSuccess(Object obj) {
        // All three branches invoke the callback with the same object, so every value of kind
        // behaves the same.
        switch (kind) {
            case 0:
                this.callback.invoke(obj);
                return;
            case 1:
                this.callback.invoke(obj);
                return;
            default:
                this.callback.invoke(obj);
                return;
        }
    }
}
