/*
 * Runs the stock background picker screen. It reads an export size from the launching intent and
 * adds a picker fragment that reports picks back to this activity. A pick is returned to the
 * caller as a result extra, which the caller reads back through getBackground. A skip action
 * appears only when the activity is launched with FROM_PRESET set to true. A banner ad fragment is
 * added only when PremiumHelper.shouldShowAds returns true.
 */
package com.design.studio.ui.editor.background.stock.view

import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.view.Menu
import android.view.MenuItem
import app.ads.BannerAdFragment
import app.binding2.ToolbarBaseBinding
import com.design.studio.model.ExportSize
import com.design.studio.ui.editor.background.stock.model.entity.StockBackground
import com.logo.maker.studio.R
import extensions.addFragment
import extensions.enableHomeUp
import listeners.BackgroundSelectionListener
import premium.PremiumHelper
import app.ui.base.BaseBindingActivity
import ui.stockbackground.StockBackgroundFragment

class StockBackgroundActivity : BaseBindingActivity<ToolbarBaseBinding>(), BackgroundSelectionListener {

    override fun createBinding() = ToolbarBaseBinding.inflate(layoutInflater)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initToolbar()
    }

    /**
     * Besides the toolbar, this adds the content and ad fragments. So all of the screen's setup
     * happens here, called from onCreate.
     */
    private fun initToolbar() {
        setSupportActionBar(binding.toolbar)
        supportActionBar?.setDisplayShowTitleEnabled(true)
        enableHomeUp()

        // The typed getParcelableExtra overload exists from API 33
        val exportSize = intent?.let {
            if (Build.VERSION.SDK_INT >= 33) {
                it.getParcelableExtra("EXPORT_SIZE", ExportSize::class.java)
            } else {
                // Below API 33 the untyped overload is cast with as?, so an extra of another type
                // gives null instead of throwing.
                it.getParcelableExtra<Parcelable>("EXPORT_SIZE") as? ExportSize
            }
        }
        addFragment(
            R.id.fragment_container_view,
            StockBackgroundFragment.newInstance(exportSize ?: ExportSize()).also {
                // The activity is the listener, so a pick in the fragment ends in
                // onBackgroundSelected.
                it.setOnSelectionListener(this)
            }
        )

        if (PremiumHelper.shouldShowAds()) {
            addFragment(
                R.id.bannerAdContainerView,
                BannerAdFragment.Factory.newInstance("background_collection", getString(R.string.banner_ad_non_buyer))
            )
        }
    }

    fun isToolbarEnabled() = true

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        // getBooleanExtra defaults to false, and comparing to true also covers a null intent. So
        // the skip item is inflated only when the caller set FROM_PRESET to true.
        if (intent?.getBooleanExtra("FROM_PRESET", false) == true) {
            menuInflater.inflate(R.menu.menu_skip, menu)
        }
        return super.onCreateOptionsMenu(menu)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            R.id.action_skip -> {
                // Skip passes RESULT_OK, the same code a pick returns.
                finishWithResult(RESULT_OK)
                true
            }

            else -> super.onOptionsItemSelected(item)
        }
    }

    override fun onBackgroundSelected(background: StockBackground) {
        // The background is stored under arg_background, the same key getBackground reads.
        val intent = Intent().putExtra(IntentExtras.arg_background, background)
        setResult(RESULT_OK, intent)
        finish()
    }

    companion object IntentExtras {
        const val arg_background = "BACKGROUND"

        // The typed getParcelableExtra overload exists from API 33
        fun getBackground(intent: Intent?): StockBackground? = intent?.let {
            if (Build.VERSION.SDK_INT >= 33) {
                it.getParcelableExtra(arg_background, StockBackground::class.java)
            } else {
                it.getParcelableExtra<Parcelable>(arg_background) as? StockBackground
            }
        }
    }
}
