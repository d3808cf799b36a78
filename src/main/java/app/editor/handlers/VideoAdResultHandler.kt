/*
 * Handles a video ad result. Any non-null result hides the watermark on both the activity and the
 * board view, while null shows an alert that the ad failed to load.
 */
package app.editor.handlers

import com.design.studio.ui.editor.EditorActivity
import com.logo.maker.studio.R
import ads.AdResult

class VideoAdResultHandler(private val activity: EditorActivity) : (AdResult?) -> Unit {
    override fun invoke(adResult: AdResult?) {
        if(adResult != null) {
            activity.hideWatermark = true
            activity.boardView.showWaterMark = false
        } else {
            activity.showAlert(activity.getString(R.string.error_loading_video_ad))
        }
    }
}
