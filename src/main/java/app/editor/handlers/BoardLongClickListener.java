/*
 * Long-press handler for the editor that records a watermark-removal event and then opens the
 * premium purchase screen from the bound activity.
 */
package app.editor.handlers;

import android.view.View;

import analytics.CompositeTracker;

import app.base.ui.BaseActivity;

import app.billing.BillingViewModel;

import kotlin.jvm.internal.Intrinsics;

import com.design.studio.model.Board;
import com.design.studio.ui.editor.EditorActivity;

public final class BoardLongClickListener implements View.OnLongClickListener {
    public final EditorActivity activity;

    public BoardLongClickListener(EditorActivity editorActivity) {
        this.activity = editorActivity;
    }

    @Override
    public final boolean onLongClick(View view) {
        BaseActivity activity = this.activity;
        Board board = EditorActivity.pendingBoard;
        Intrinsics.checkNotNullParameter(activity, "this$0");
        // The "click_long" tag separates this path from the plain tap in EditorClickListener,
        // which records "click".
        CompositeTracker.instance.trackRemoveWatermark("click_long");
        activity.getMainViewModel().getClass();
        BillingViewModel.startPremiumActivity(activity);
        // Returning true marks the long press as consumed.
        return true;
    }
}
