/*
 * Shows a frame picker screen and hands the chosen frame back to whoever started it. It sets up
 * the toolbar with an up button, then adds a StockFrameFragment that is told to use portrait
 * orientation and reports picks to this activity. A banner ad fragment is added only when
 * PremiumHelper.isPremium() returns true. A pick arrives through returnSelectedFrame, which sets
 * the result and closes the activity.
 */
package com.design.studio.ui.content.frame.view

import android.app.Activity
import android.content.Intent
import android.content.res.Configuration
import android.os.Bundle
import app.ads.BannerAdFragment
import com.design.studio.ui.content.frame.model.entity.StockFrame
import com.logo.maker.studio.R
import app.binding2.ToolbarBinding as ActivityStockFrameBinding
import extensions.addFragment
import extensions.enableHomeUp
import app.ui.base2.BaseInjectableActivity
import app.ui.base2.StockFrameFragment
import listeners.FrameDownloadListener
import premium.PremiumHelper

class StockFrameActivity : BaseInjectableActivity<ActivityStockFrameBinding>(), FrameDownloadListener {

    override fun createBinding() = ActivityStockFrameBinding.inflate(layoutInflater)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setSupportActionBar(binding.toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        enableHomeUp()
        val fragment = StockFrameFragment().apply {
            arguments = Bundle().apply {
                putInt("ORIENTATION", Configuration.ORIENTATION_PORTRAIT)
            }
            // The labelled this refers to the activity, not to the fragment that receives apply,
            // so the fragment's picks come back through returnSelectedFrame.
            frameSelectionListener = this@StockFrameActivity
        }
        addFragment(R.id.fragment_container_view, fragment)

        if (PremiumHelper.isPremium()) {
            addFragment(
                R.id.bannerAdContainerView,
                BannerAdFragment.Factory.newInstance(
                    screenName = "frame_collection",
                    bannerId = getString(R.string.banner_ad_non_buyer)
                )
            )
        }
    }

    override fun returnSelectedFrame(frame: StockFrame?) {
        // A null frame is still put under the "FRAME" key with RESULT_OK, so the caller must
        // handle a missing frame.
        setResult(Activity.RESULT_OK, Intent().apply { putExtra("FRAME", frame) })
        finish()
    }
}
