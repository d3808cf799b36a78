/*
 * Click listener bound to an EditorActivity whose kind selects one of seven actions: going back,
 * resetting board mode, offering watermark removal, confirming sticker deletion, clearing the
 * sticker selection, opening the sticker list, or adding a blank sticker. Every branch checks that
 * the activity is non-null first. The sticker-list and blank-sticker branches also switch the
 * editor to state 3.
 */
package app.editor.handlers;

import android.os.Bundle;
import android.os.Parcelable;
import android.view.View;

import analytics.CompositeTracker;

import kotlin.jvm.internal.Intrinsics;

import com.design.studio.model.Board;
import com.design.studio.ui.editor.EditorActivity;
import com.logo.maker.studio.R;

import sticker.DrawableData;
import sticker.StickerModel;

import app.ui.sticker.StickerListFragment;

public final class EditorClickListener implements View.OnClickListener {
    /**
     * Values 0 to 5 select the matching case; any other value adds a blank sticker.
     */
    public final int kind;
    public final EditorActivity activity;

    public EditorClickListener(EditorActivity editorActivity, int kind) {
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
                activity.handleBack();
                break;
            }
            case 1: {
                EditorActivity activity = this.activity;
                Board board = EditorActivity.pendingBoard;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                activity.resetBoardMode();
                break;
            }
            case 2: {
                EditorActivity activity = this.activity;
                Board board = EditorActivity.pendingBoard;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                // The event is recorded before the dialog appears, so it counts taps even when the
                // dialog is then dismissed.
                CompositeTracker.instance.trackRemoveWatermark("click");
                activity.showWatermarkDialog();
                break;
            }
            case 3: {
                EditorActivity activity = this.activity;
                Board board = EditorActivity.pendingBoard;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                String title = activity.getString(R.string.label_delete);
                String deleteMessage = activity.getString(R.string.msg_delete_sticker);
                Intrinsics.checkNotNullExpressionValue(deleteMessage, "getString(R.string.msg_delete_sticker)");
                Intrinsics.checkNotNullExpressionValue(title, "getString(R.string.label_delete)");
                // showAlertDialog takes the message before the title, and
                // EditorActivity.DeleteDialogBuilder supplies the confirm action. The false
                // argument matches the one passed for the duplicate confirmation.
                extensions.Dialogs.showAlertDialog(activity, deleteMessage, title, false, new EditorActivity.DeleteDialogBuilder(activity));
                break;
            }
            case 4: {
                EditorActivity activity = this.activity;
                Board board = EditorActivity.pendingBoard;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                activity.getBoardView().clearStickerSelection();
                break;
            }
            case 5: {
                EditorActivity activity = this.activity;
                Board board = EditorActivity.pendingBoard;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                StickerListFragment stickerListFragment = new StickerListFragment();
                stickerListFragment.setArguments(new Bundle());
                // Selections from the list are handed to StockStickerHandler.
                stickerListFragment.onContentSelected = new StockStickerHandler(activity);
                activity.showFeatureFragment(stickerListFragment);
                activity.setEditorState(3);
                break;
            }
            default: {
                EditorActivity activity = this.activity;
                Board board = EditorActivity.pendingBoard;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                Parcelable.Creator<StickerModel> creator = StickerModel.CREATOR;
                // Width and height both come from default_sticker_size, so the new sticker starts
                // square at that pixel size, as getDimension returns it, with an empty
                // DrawableData.
                StickerModel stickerModel = new StickerModel(activity.getResources().getDimension(R.dimen.default_sticker_size), activity.getResources().getDimension(R.dimen.default_sticker_size), new DrawableData());
                activity.showStickerDelayed(stickerModel);
                // State 3 matches the value set after the sticker list opens, so both ways of
                // adding a sticker leave the editor in the same state.
                activity.setEditorState(3);
                break;
            }
        }
    }
}
