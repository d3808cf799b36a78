package com.design.studio.ui.editor

import android.content.Intent
import android.net.Uri
import com.logo.maker.studio.R

/**
 * Handles the result of a URI share operation, dismissing any dialogs
 * and sharing the URI via an intent if it is not null.
 *
 * @param activity The activity to execute the share action from.
 */
class ShareUriHandler(private val activity: EditorActivity) : (Uri?) -> Unit {
    override fun invoke(uri: Uri?) {
        // Dialogs are dismissed even when uri is null; the share is then skipped.
        activity.dismissDialogs()
        uri?.let {
            val shareMsg = activity.getString(R.string.msg_share)
            val intent = Intent(Intent.ACTION_SEND).apply {
                putExtra(Intent.EXTRA_STREAM, it)
                // An empty share message adds no text extra.
                if (shareMsg.isNotEmpty()) {
                    putExtra(Intent.EXTRA_TEXT, shareMsg)
                }
                // Without the read grant the receiving app could not open the stream URI.
                addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
                type = "image/*"
            }
            activity.startActivity(intent)
        }
    }
}
