package com.design.studio.ui.editor

import android.net.Uri
import com.google.android.material.snackbar.Snackbar
import app.editor.handlers.EditorPostRunnable
import helpers.AdsHelper

/**
 * Handles actions after a URI is saved, such as showing a Snackbar and dismissing dialogs.
 *
 * <p>This class is an implementation of the [Function1] interface, which means it can be used as a callback.</p>
 *
 * @param activity The editor activity hosting the action.
 */
class SavedSnackbarAction(private val activity: EditorActivity) : (Uri?) -> Unit {

    /**
     * Invokes the callback with the saved URI.
     *
     * <p>Dismisses dialogs and shows a Snackbar with a message indicating where the image was saved.</p>
     *
     * @param uri The URI of the saved image.
     *
     */
    override fun invoke(uri: Uri?) {
        activity.dismissDialogs()
        // The message appears even when uri is null; the folder name comes from AdsHelper for this
        // activity.
        Snackbar.make(
            activity.boardView,
            """Saved in "Pictures ► ${AdsHelper.folderName(activity)}"""",
            Snackbar.LENGTH_LONG
        ).show()
        // runOnUiThread runs at once when already on the UI thread, otherwise it posts.
        activity.runOnUiThread(EditorPostRunnable(activity, 2))
    }
}
