/*
 * Opens the logo collection picker. It sets up the toolbar with an up button, then adds an
 * OrientationPickerFragment that is fixed to portrait. Its listener is this activity wrapped in
 * LogoCollectionContextWrapper. A banner ad fragment is added only when PremiumHelper.isPremium()
 * returns true. The activity also tells its base class to secure its window through
 * shouldSecureWindow.
 */
package com.design.studio.ui.content.logo.view

import android.content.res.Configuration
import android.os.Bundle
import app.ads.BannerAdFragment
import com.logo.maker.studio.R
import app.binding2.ToolbarBinding2 as ActivityLogoCollectionBinding
import app.injection.logo.LogoCollectionBaseActivity
import logopicker.LogoCollectionContextWrapper
import app.injection.logo.OrientationPickerFragment
import premium.PremiumHelper

class LogoCollectionActivity : LogoCollectionBaseActivity<ActivityLogoCollectionBinding>() {
    companion object {
        const val INITIAL_STATE = 0
    }

    override fun createBinding() = ActivityLogoCollectionBinding.inflate(layoutInflater)

    override fun shouldSecureWindow() = true

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setSupportActionBar(binding.toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        enableHomeUp()
        val fragment = OrientationPickerFragment().apply {
            arguments = Bundle().apply {
                putInt("ORIENTATION", Configuration.ORIENTATION_PORTRAIT)
            }
            // The fragment does not get the activity directly as its listener, only this wrapper
            // around it.
            listener = LogoCollectionContextWrapper(this@LogoCollectionActivity)
        }
        addFragment(R.id.fragment_container_view, fragment)

        if (PremiumHelper.isPremium()) {
            addFragment(
                R.id.bannerAdContainerView,
                BannerAdFragment.Factory.newInstance(
                    screenName = "logo_collection",
                    bannerId = getString(R.string.banner_ad_non_buyer)
                )
            )
        }
    }
}
