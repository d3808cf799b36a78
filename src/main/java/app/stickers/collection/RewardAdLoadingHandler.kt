/*
 * Shows a loading dialog with the video-ad message while a rewarded ad loads, and dismisses it
 * once loading ends.
 */
package app.stickers.collection

import com.logo.maker.studio.R

class RewardAdLoadingHandler(private val fragment: StickerCollectionFragment<*>) : (Boolean) -> Unit {
    override fun invoke(loading: Boolean) {
        if (loading) {
            fragment.showLoadingDialog(fragment.getString(R.string.msg_loading_video_ad))
        } else {
            fragment.dismissDialog()
        }
    }

}
