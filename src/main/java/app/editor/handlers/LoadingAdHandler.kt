/*
 * Shows a loading dialog while a video ad loads, and dismisses the editor's dialogs when loading
 * reports false.
 */
package app.editor.handlers

import com.design.studio.ui.editor.EditorActivity
import com.logo.maker.studio.R

class LoadingAdHandler(private val activity: EditorActivity) : (Boolean) -> Unit {
    override fun invoke(isLoad: Boolean) {
        if(isLoad) {
            activity.showLoadingDialog(activity.getString(R.string.msg_loading_video_ad))
        } else {
            activity.dismissDialogs()
        }
    }
}
