package com.design.studio.ui.content.logo.view

import android.content.res.Configuration
import android.os.Bundle
import app.ads.BannerAdFragment
import com.logo.maker.studio.R
import app.binding2.ToolbarBinding2 as ActivityLogoCollectionBinding
import extensions.addFragment
import extensions.enableHomeUp
import app.injection.logo.LogoCollectionBaseActivity
import logopicker.LogoCollectionContextWrapper
import app.injection.logo.OrientationPickerFragment
import premium.PremiumHelper

class LogoCollectionActivity : LogoCollectionBaseActivity() {
    companion object {
        const val INITIAL_STATE = 0
    }

    override fun createBinding() = ActivityLogoCollectionBinding.inflate(layoutInflater)

    override fun shouldSecureWindow() = true

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setToolbar(binding.toolbar)
        actionBarHelper?.setHomeUp(true)
        enableHomeUp()
        // The picker always opens in portrait layout. It reaches this activity through the wrapper
        // rather than through a listener field.
        val fragment = OrientationPickerFragment().apply {
            arguments = Bundle().apply {
                putInt("ORIENTATION", Configuration.ORIENTATION_PORTRAIT)
            }
            contextWrapper = LogoCollectionContextWrapper(this@LogoCollectionActivity)
        }
        addFragment(R.id.fragment_container_view, fragment)

        if (PremiumHelper.isPremium()) {
            addFragment(
                R.id.bannerAdContainerView,
                BannerAdFragment.Factory.newInstance(
                    key = "logo_collection",
                    adUnitId = getString(R.string.banner_ad_non_buyer)
                )
            )
        }
    }
}
