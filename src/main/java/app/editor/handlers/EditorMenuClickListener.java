/*
 * Click listener for the editor's menu actions, where the kind chosen at construction selects
 * toggling layers, opening export options, confirming a board duplicate, picking an image as a
 * sticker, or picking an orientation for a logo. Each branch checks that the activity is non-null
 * before use. The two picker branches open a feature fragment and set editor state 3.
 */
package app.editor.handlers;

import android.os.Bundle;
import android.view.View;

import kotlin.jvm.internal.Intrinsics;

import com.design.studio.model.Board;
import com.design.studio.ui.editor.EditorActivity;
import com.logo.maker.studio.R;

import app.ui.imagepicker.ImagePickerFragment;

import app.injection.logo.OrientationPickerFragment;

public final class EditorMenuClickListener implements View.OnClickListener {
    /**
     * 0 to 3 select the matching case; any other value opens the orientation picker.
     */
    public final int kind;
    public final EditorActivity activity;

    public EditorMenuClickListener(EditorActivity editorActivity, int kind) {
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
                // Same action as kind 0 of EditorActionListener.
                activity.toggleLayersPanel();
                break;
            }
            case 1: {
                EditorActivity activity = this.activity;
                Board board = EditorActivity.pendingBoard;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                // The chosen export option is handed to EditorActivity.ExportMenuHandler.
                new ExportOptionsDialog(activity, new EditorActivity.ExportMenuHandler(activity)).show();
                break;
            }
            case 2: {
                EditorActivity activity = this.activity;
                Board board = EditorActivity.pendingBoard;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                String title = activity.getString(R.string.title_duplicate);
                String message = activity.getString(R.string.msg_duplicate);
                Intrinsics.checkNotNullExpressionValue(message, "getString(R.string.msg_duplicate)");
                Intrinsics.checkNotNullExpressionValue(title, "getString(R.string.title_duplicate)");
                // The message comes before the title in showAlertDialog, and
                // EditorActivity.CopyDialogBuilder supplies the positive action.
                extensions.Dialogs.showAlertDialog(activity, message, title, false, new EditorActivity.CopyDialogBuilder(activity));
                break;
            }
            case 3: {
                EditorActivity activity = this.activity;
                Board board = EditorActivity.pendingBoard;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                ImagePickerFragment imagePickerFragment = new ImagePickerFragment();
                Bundle bundle = new Bundle();
                // The picker receives FOR_STICKER=true in its arguments, and the picked image
                // comes back through the StickerCallbacks set on imageCallback.
                bundle.putBoolean("FOR_STICKER", true);
                imagePickerFragment.setArguments(bundle);
                imagePickerFragment.imageCallback = new StickerCallbacks(activity);
                // Arguments and callback are both set before showFeatureFragment, so the fragment
                // has them by the time it is shown.
                activity.showFeatureFragment(imagePickerFragment);
                activity.setEditorState(3);
                break;
            }
            default: {
                EditorActivity activity = this.activity;
                Board board = EditorActivity.pendingBoard;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                OrientationPickerFragment orientationPickerFragment = new OrientationPickerFragment();
                Bundle arguments = new Bundle();
                // The orientation picker always starts with ORIENTATION 0. The selection reaches
                // StockLogoHandler through the listener field.
                arguments.putInt("ORIENTATION", 0);
                orientationPickerFragment.setArguments(arguments);
                orientationPickerFragment.listener = new StockLogoHandler(activity);
                activity.showFeatureFragment(orientationPickerFragment);
                // State 3 is set after the fragment is shown, as in the image-picker branch.
                activity.setEditorState(3);
                break;
            }
        }
    }
}
