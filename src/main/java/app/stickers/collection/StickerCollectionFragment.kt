/*
 * Base fragment for sticker collection pages: it holds the content adapter and a collection
 * adapter and provides the unlock flow for premium content. promptUnlockPremium opens an alert
 * dialog whose buttons are wired by UnlockPremiumDialogBuilder. Buy pro opens the premium screen,
 * watch ad runs a rewarded ad that records the unlock and calls onUnlocked, and cancel only closes
 * the dialog. adapter is lateinit and must be set before onStart, which reads it to sync the
 * follow-Instagram preference.
 */
package app.stickers.collection

import android.os.Bundle
import android.view.LayoutInflater
import android.content.Intent
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.ActivityResult
import app.base.ui.BaseFragment
import app.binding2.RequireAuthBinding
import com.design.studio.ui.content.common.entity.DownloadableContent
import com.logo.maker.studio.R
import app.dialogs.AlertDialog
import extensions.setNegativeButton
import extensions.setNeutralButton
import extensions.setPositiveButton
import extensions.showAlertDialog
import prefs.AppPreferences

abstract class StickerCollectionFragment<C : DownloadableContent> : BaseFragment<RequireAuthBinding>() {
    lateinit var adapter: DownloadableContentAdapter<C>
    protected val collectionAdapter: StickerCollectionAdapter = StickerCollectionAdapter(0)
    @JvmField var onContentSelected: ((C) -> Unit)? = null

    fun getOrientation(): Int {
        // Falls back to DEFAULT_CODE (0) when there are no arguments; Bundle.getInt also returns 0
        // when the key is absent.
        return arguments?.getInt("ORIENTATION") ?: DEFAULT_CODE
    }

    override fun onStart() {
        super.onStart()
        val newValue = AppPreferences.followInstagram
        // The old value is compared before it is overwritten, so the full rebind happens only when
        // the preference changed since the last start.
        val valueChanged = adapter.followedInstagram != newValue
        adapter.followedInstagram = newValue
        if (valueChanged) {
            adapter.notifyDataSetChanged()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The import button starts hidden; its click opens the system document picker restricted
        // to the image/svg+xml type.
        binding.importButton.visibility = View.GONE
        binding.importButton.setOnClickListener {
            val intent = Intent("android.intent.action.OPEN_DOCUMENT")
            intent.type = "image/svg+xml"
            intent.addCategory("android.intent.category.OPENABLE")
            launchForResult(intent) { ActivityResultDataHandler(it) }
        }
    }

    fun ActivityResultDataHandler(result: ActivityResult) {
        result.data?.data
    }

    /**
     * Returns null and shows no dialog when the fragment has no context; otherwise it returns the
     * result of showAlertDialog.
     */
    fun promptUnlockPremium(content: C, onUnlocked: (C) -> Unit): Any? {
        val hostContext = context
        return hostContext?.let {
            val s = getString(R.string.dialog_unblock_premium_content_title)
            val s1 = getString(R.string.dialog_unblock_premium_content_description)
            showAlertDialog(s1, s, true, UnlockPremiumDialogBuilder(content, this, onUnlocked))
        }
    }

    override fun inflateBinding(inflater: LayoutInflater, container: ViewGroup?): RequireAuthBinding {
        return RequireAuthBinding.inflate(inflater, container, false)
    }

    /** Told when the fragment's page in its pager is shown or hidden. */
    open fun onUserVisibilityChanged(visible: Boolean) {}

    companion object {
        const val DEFAULT_CODE = 0
    }

    /**
     * Sets the three dialog buttons: positive opens the premium purchase, neutral watches an ad to
     * unlock this content, and negative cancels with no handler.
     */
    class UnlockPremiumDialogBuilder<T : DownloadableContent>(
        private val content: T,
        private val fragment: StickerCollectionFragment<T>,
        private val onUnlocked: (T) -> Unit
    ) :
        (AlertDialog) -> Unit {
        override fun invoke(alertDialog: AlertDialog) {
            val s = fragment.getString(R.string.cta_buy_pro)
            setPositiveButton(
                alertDialog, s,
                BuyProClickHandler(
                    fragment
                )
            )
            val s1 = fragment.getString(R.string.cta_watch_ad)
            setNeutralButton(
                alertDialog, s1,
                WatchAdClickHandler(content, fragment, onUnlocked)
            )
            val negativeLabel = fragment.getString(R.string.cta_cancel)
            setNegativeButton(
                alertDialog,
                negativeLabel, null
            )
        }
    }
}
