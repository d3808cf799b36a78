/*
 * Base fragment for screens that show downloadable content, with two flows that both end by
 * handing the content to a caller's callback. downloadContent runs that callback at once if the
 * original file is already present. Otherwise it starts the download and uses the progress reports
 * to open, update and close a weakly held DownloadingDialog. showUnlockDialog offers buying
 * premium or watching a rewarded ad, and a granted reward records the unlock time in preferences
 * before the callback runs. updateProgress is the shared step that writes a percentage into
 * whatever dialog progressDialog still holds.
 */
package content.unlock

import androidx.viewbinding.ViewBinding
import helpers.AdsHelper
import app.base.ui.BaseFragment
import app.billing.BillingViewModel
import app.binding2.ContentDialogBinding
import app.dialogs.DownloadingDialog
import prefs.AppPreferences
import extensions.negativeButton
import extensions.neutralButton
import extensions.positiveButton
import extensions.showAlertDialog
import com.design.studio.ui.content.common.entity.DownloadableContent
import com.logo.maker.studio.R
import java.lang.ref.WeakReference
import java.util.Date

abstract class ContentFragment<C: DownloadableContent, VB: ViewBinding> : BaseFragment<VB>() {

    /**
     * Held weakly, so get() can return null once the dialog has been collected; every use reads it
     * through get() and skips the work when nothing is there.
     */
    @JvmField
    var progressDialog: WeakReference<DownloadingDialog?>? = null

    override fun onDestroyView() {
        super.onDestroyView()
    }


    /**
     * Nothing happens when the fragment has no context, and in that case then is never called.
     */
    fun downloadContent(content: C, then: (C) -> Unit) {
        context?.let { ctx ->
            if (content.isOriginalDownloaded(ctx)) {
                then(content)
            } else {
                context?.let {
                    if (content.isOriginalDownloaded(it)) {
                        then(content)
                    }
                    else
                        content.downloadOriginal(it) { progress, completed ->

                            when {
                                // Checked first, so a report that is both completed and at 100
                                // still runs then.
                                completed -> {
                                    dismissDialog()
                                    then(content)
                                }
                                // A zero or negative report either resets an open dialog to 0 or,
                                // while the activity is alive, opens a new dialog whose title
                                // comes from resources.
                                progress <= 0f -> {
                                    if (progressDialog?.get()?.isShowing == true) {
                                        updateProgress(0)
                                    } else if (activity != null && !activity!!.isFinishing) {
                                        val title = context?.getString(R.string.msg_downloading_image) ?: "Downloading"
                                        // If context is gone at this point, the reference wraps
                                        // null and later progress updates do nothing.
                                        progressDialog = WeakReference(
                                            context?.let { DownloadingDialog(it, title, content).apply { show() } }
                                        )
                                    }
                                }
                                progress >= 100f -> {
                                    progressDialog?.get()?.dismiss()
                                    progressDialog = null
                                }
                                else -> updateProgress(progress.toInt())
                            }
                        }
                }
            }
        }
    }

    /**
     * Example: 42 sets the bar to 42 and the label to 42, a newline, then a percent sign.
     */
    fun updateProgress(progress: Int) {
        progressDialog?.get()?.let { dialog ->

            (dialog.binding as ContentDialogBinding).progressBar
                .progress = progress

            (dialog.binding as ContentDialogBinding).progressText
                .text = "$progress\n%"
        }
    }

    fun showUnlockDialog(content: C, then: (C) -> Unit) = context?.let {

        val title = getString(R.string.dialog_unblock_premium_content_title)
        val text = getString(R.string.dialog_unblock_premium_content_description)

        showAlertDialog(text, title) {
            positiveButton(getString(R.string.cta_buy_pro)) { BillingViewModel.startPremiumActivity(requireContext()) }

            neutralButton(getString(R.string.cta_watch_ad)) {
                activity?.let { activity ->
                    AdsHelper.rewardAd(
                            activity = activity,
                            rewardMessage = getString(R.string.reward_ad_unlock_content),
                            onLoading = { loading ->
                                if (loading)
                                    showLoadingDialog(getString(R.string.msg_loading_video_ad))
                                else
                                    dismissDialog()
                            },
                            onReward = {
                                if (it != null) {
                                    // Stores the current epoch milliseconds under the content's
                                    // preferenceKey before the caller continues.
                                    AppPreferences.putLong(content.preferenceKey, Date().time)
                                    then(content)
                                } else {
                                    // A null reward is treated as a failed ad load, so then is not
                                    // called.
                                    showMessage(getString(R.string.error_loading_video_ad))
                                }
                            }
                    )
                }
            }

            negativeButton(getString(R.string.cta_cancel))
        }
    }


    companion object {
        const val INITIAL_PROGRESS = 0
    }
}
