/*
 * Click callback for the dialog's watch-ad button: it shows a rewarded ad with a loading-dialog
 * handler and a result handler that records the unlock.
 */
package app.stickers.collection

import com.design.studio.ui.content.common.entity.DownloadableContent
import com.logo.maker.studio.R
import helpers.AdsHelper

class WatchAdClickHandler< T : DownloadableContent>(
    private val content: T,
    private val fragment: StickerCollectionFragment<T>,
    private val onUnlocked: (T) -> Unit
) : (Boolean) -> Unit {
    override fun invoke(value: Boolean) {
        // A fragment without an activity ignores the click and shows no ad.
        fragment.activity?.let {
            AdsHelper.showRewardedAd(
                it, fragment.getString(R.string.reward_ad_unlock_content), RewardAdLoadingHandler(fragment),
                RewardAdResultHandler(content, fragment, onUnlocked)
            )
        }
    }
}
