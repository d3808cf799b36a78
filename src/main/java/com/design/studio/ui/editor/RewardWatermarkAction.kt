package com.design.studio.ui.editor

import com.logo.maker.studio.R
import app.editor.handlers.LoadingAdHandler
import app.editor.handlers.VideoAdResultHandler
import helpers.AdsHelper

class RewardWatermarkAction(private val activity: EditorActivity) : (Boolean) -> Unit {

    /**
     * Shows a reward ad with the watermark reward message and handles the ad result.
     */
    override fun invoke(value: Boolean) {
        val pendingBoard = EditorActivity.pendingBoard
        val rewardMsg = activity.getString(R.string.reward_ad_watermark)
        // The Boolean argument is not read; each call shows the ad, with both handlers bound to
        // this activity.
        AdsHelper.showRewardAd(
            activity, rewardMsg, LoadingAdHandler(activity), VideoAdResultHandler(activity)
        )
    }
}
