/*
 * Click listener bound to an EditorActivity, where the kind chosen at construction selects one
 * editor action: toggling the layers panel, setting the board's deselected state, launching the
 * sticker text flow, or opening the sticker collection. Each branch verifies that the activity is
 * non-null before it touches it.
 */
package app.editor.handlers;

import android.os.Bundle;
import android.view.View;

import app.ui.adapter.ActivityResultHolder;

import kotlin.jvm.internal.Intrinsics;

import sticker.StickerCollectionFragment;

import com.design.studio.model.Board;
import com.design.studio.ui.editor.EditorActivity;

public final class EditorActionListener implements View.OnClickListener {
    /**
     * 0, 1 and 2 map to the first three branches; any other value, negative values included, opens
     * the sticker collection.
     */
    public final int kind;
    public final EditorActivity activity;

    public EditorActionListener(EditorActivity editorActivity, int kind) {
        this.kind = kind;
        this.activity = editorActivity;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0: {
                EditorActivity activity = this.activity;
                Board board = EditorActivity.pendingBoard;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                activity.toggleLayersPanel();
                break;
            }
            case 1: {
                EditorActivity activity = this.activity;
                Board board = EditorActivity.pendingBoard;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                activity.getBoardView().setDeselectedState(true);
                break;
            }
            case 2: {
                EditorActivity activity = this.activity;
                Board board = EditorActivity.pendingBoard;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                ActivityResultHolder activityResultHolder = activity.stickerTextUpdater;
                // The result callback is installed before the launch, so the returned result is
                // routed to StickerTextHandler. The launcher is started with a null input.
                activityResultHolder.setOnResult(new StickerTextHandler(activity));
                activityResultHolder.getLauncher().launch(null);
                break;
            }
            default: {
                EditorActivity activity = this.activity;
                Board board = EditorActivity.pendingBoard;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                StickerCollectionFragment stickerCollectionFragment = new StickerCollectionFragment();
                stickerCollectionFragment.setArguments(new Bundle());
                // Whatever the user picks in the collection is handed to StockDecorHandler.
                stickerCollectionFragment.onContentSelected = new StockDecorHandler(activity);
                activity.showFeatureFragment(stickerCollectionFragment);
                // Editor state 3 is the same value set by the other branches in these listeners
                // that open a feature fragment.
                activity.setEditorState(3);
                break;
            }
        }
    }
}
