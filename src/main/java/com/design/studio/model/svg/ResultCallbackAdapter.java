package com.design.studio.model.svg;

import bj.Function1;

import com.design.studio.ui.content.common.entity.DownloadableContent;

import nf.f_2;
import nf.p_2;

/**
 * Only kind 0 routes to ClipArt. Every other value goes to DownloadableContent, and the callback
 * is never invoked directly.
 */
public final class ResultCallbackAdapter implements f_2 {
    public final int kind;
    public final Function1 callback;

    public ResultCallbackAdapter(Function1 callback, int kind) {
        this.kind = kind;
        this.callback = callback;
    }

    // kind selects which listener body handles the snapshot
    @Override
    public final void a(p_2.a_2 snapshot) {
        switch (kind) {
            case 0:
                ClipArt.invokeSnapshotListener(this.callback, snapshot);
                return;
            default:
                DownloadableContent.invokeSnapshotListener(this.callback, snapshot);
                return;
        }
    }
}
