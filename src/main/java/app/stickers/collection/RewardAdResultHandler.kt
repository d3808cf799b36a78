/*
 * Handles a rewarded ad's outcome: a non-null result stores the current time under the content's
 * preference key and then calls onUnlocked, while a null result shows a load error message.
 */
package app.stickers.collection

import ads.AdResult
import com.design.studio.ui.content.common.entity.DownloadableContent
import com.logo.maker.studio.R
import java.util.Date
import prefs.AppPreferences

class RewardAdResultHandler<T : DownloadableContent>(
    private val content: T,
    private val fragment: StickerCollectionFragment<T>,
    private val onUnlocked: (T) -> Unit
) : (AdResult?) -> Unit {
    override fun invoke(result: AdResult?) {
        result?.let {
            // The adapter's isRecentlyUnlocked reads this timestamp to keep the watch-ad badge
            // hidden for a day.
            AppPreferences.putLastTime(
                content.preferenceKey,
                Date().time
            )
            onUnlocked(content)
        } ?: fragment.showMessage(fragment.getString(R.string.error_loading_video_ad))
    }
}
