/*
 * Runnable posted for an EditorActivity whose kind selects sharing the board, exporting the board,
 * or a one-time prompt dialog. The share and export paths render the board through
 * BoardView.exportBitmap with the matching handler nested in EditorActivity. The prompt path uses
 * the stored Pref.AppReviewPrompted flag so that the dialog appears at most once.
 */
package app.editor.handlers;

import kotlin.jvm.internal.Intrinsics;

import com.design.studio.model.Board;
import com.design.studio.ui.editor.EditorActivity;
import com.design.studio.view.BoardView;
import com.logo.maker.studio.R;

import prefs.AppPreferences;

public final class EditorPostRunnable implements Runnable {
    /**
     * 0 shares, 1 exports, and any other value runs the one-time prompt.
     */
    public final int kind;
    public final EditorActivity activity;

    public EditorPostRunnable(EditorActivity editorActivity, int kind) {
        this.kind = kind;
        this.activity = editorActivity;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0: {
                EditorActivity activity = this.activity;
                Board board = EditorActivity.pendingBoard;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                BoardView boardView = activity.getBoardView();
                EditorActivity.ShareBitmapHandler shareBitmapHandler = new EditorActivity.ShareBitmapHandler(activity);
                int index = BoardView.INITIAL_INDEX;
                // The true flag differs from CategoryLoadTask, which passes false for the same
                // parameter.
                boardView.exportBitmap(shareBitmapHandler, true);
                break;
            }
            case 1: {
                EditorActivity activity = this.activity;
                Board board = EditorActivity.pendingBoard;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                BoardView boardView = activity.getBoardView();
                EditorActivity.ExportBitmapHandler exportBitmapHandler = new EditorActivity.ExportBitmapHandler(activity);
                int index = BoardView.INITIAL_INDEX;
                // Identical to the share path, except that the rendered bitmap goes to
                // ExportBitmapHandler.
                boardView.exportBitmap(exportBitmapHandler, true);
                break;
            }
            default: {
                EditorActivity activity = this.activity;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                Board board = EditorActivity.pendingBoard;
                AppPreferences appPreferences = AppPreferences.INSTANCE;
                // Ask for a review only once
                if (!AppPreferences.sharedPreferences.getBoolean("Pref.AppReviewPrompted", false)) {
                    // The flag is stored before the dialog is shown, so the prompt is not repeated
                    // even if the user dismisses the dialog without answering.
                    appPreferences.setBoolean("Pref.AppReviewPrompted", true);
                    String title = activity.getString(R.string.text_did_you_like);
                    // prompt_experience is formatted with the app_name string as its argument.
                    String message = activity.getString(R.string.prompt_experience, activity.getString(R.string.app_name));
                    Intrinsics.checkNotNullExpressionValue(message, "getString(R.string.promp\u2026tring(R.string.app_name))");
                    Intrinsics.checkNotNullExpressionValue(title, "getString(R.string.text_did_you_like)");
                    // The user's answer is handled by ReviewDialogBuilder.
                    extensions.Dialogs.showAlertDialog(activity, message, title, false, new ReviewDialogBuilder(activity));
                    break;
                }
                // When the preference is already true, nothing is shown.
                break;
            }
        }
    }
}
