/*
 * Full-screen pager that previews preset templates for the stock logo passed in the intent.
 * Templates load only when both the logo and the asset folder path extras are present, and
 * observers push each loaded list into the adapter. Tapping Done takes the board on the current
 * page, unlocks its stickers, and hands it to EditorActivity through its static pendingBoard. The
 * same board is also kept in selectedBoard, and the activity then finishes with RESULT_OK.
 */
package com.design.studio.ui.template.soft

import android.app.Activity
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.view.Menu
import android.view.MenuItem

import androidx.activity.viewModels

import adapter.BaseTemplateActivity
import adapter.TemplateAdapter

import app.animation.OffsetPageTransformer
import app.binding2.ToolbarPagerBase

import com.design.studio.model.Board
import com.design.studio.ui.boards.drafts.BoardsViewModel
import com.design.studio.ui.content.logo.model.entity.StockLogo
import com.design.studio.ui.editor.EditorActivity
import com.design.studio.ui.template.PresetTemplatesViewModel
import com.logo.maker.studio.R

import extensions.setupScreen

class SoftLogoTemplatesActivity : BaseTemplateActivity<ToolbarPagerBase>() {

    private val viewModel by viewModels<PresetTemplatesViewModel>()
    private val boardsViewModel by viewModels<BoardsViewModel>()
    lateinit var adapter: TemplateAdapter
    /**
     * The extra is read again on every access: on API 33 and later through the typed call, and on
     * older versions through the untyped one with a safe cast, so a wrong type yields null.
     */
    val stockLogo: StockLogo?
        get() {
            return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) intent.getParcelableExtra(
                    "LOGO", StockLogo::class.java
            ) else intent.getParcelableExtra<Parcelable>("LOGO") as? StockLogo
        }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setSupportActionBar(binding.toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        setupScreen(this)

        adapter = TemplateAdapter()

        binding.viewPager.apply {
            val pageMarginPx = resources.getDimensionPixelSize(R.dimen.pageMargin)
            val offsetPx = resources.getDimensionPixelSize(R.dimen.pagerOffset)

            // Turning off clipping and keeping three pages offscreen lets neighbouring pages stay
            // drawn at the edges, where the offset transformer shifts them into view.
            clipToPadding = false
            clipChildren = false
            offscreenPageLimit = 3
            setPageTransformer(
                OffsetPageTransformer(
                    offsetPx,
                    pageMarginPx,
                    this
                )
            )
            // The explicit label is needed because, inside apply, a bare adapter would refer to
            // the ViewPager's own property.
            adapter = this@SoftLogoTemplatesActivity.adapter
        }

        viewModel.run {
            templatesData.observe(
                this@SoftLogoTemplatesActivity
            ) { templatesArrayList ->
                adapter.items = templatesArrayList
            }
            // If either extra is missing, nothing is loaded and the pager stays empty. The
            // non-null assertions below depend on the intent not changing between this check and
            // the call.
            if (stockLogo != null && intent.getStringExtra("ASSET_FOLDER_PATH") != null) {
                loadTemplates(
                    stockLogo!!,
                    intent.getStringExtra("ASSET_FOLDER_PATH")!!
                )
            }

        }
    }

    override fun createBinding() = ToolbarPagerBase.inflate(layoutInflater)

    /**
     * Returning true makes the inflated Done menu visible.
     */
    override fun onCreateOptionsMenu(menu: Menu) = true.also {
        menuInflater.inflate(R.menu.menu_done, menu)
    }

    override fun onOptionsItemSelected(item: MenuItem) = when (item.itemId) {
        R.id.action_done -> {
            // getOrNull returns null rather than throwing when the current page index is beyond
            // the list. Stickers are unlocked on the chosen board before it reaches the editor.
            selectedBoard = adapter.items.getOrNull(binding.viewPager.currentItem)
                ?.apply { stickers?.forEach { it.isLocked = false } }
            // With no board found nothing happens, yet the item is still reported as handled.
            selectedBoard?.let { board ->
                EditorActivity.pendingBoard = board
                startActivity(Intent(this, EditorActivity::class.java))
                finishWithResult(Activity.RESULT_OK)
            }
            true
        }
        else -> super.onOptionsItemSelected(item)
    }

    override fun isFullScreen() = true

    companion object {
        /**
         * As a JvmField in the companion object, this is a static field that keeps the last chosen
         * board after the activity finishes.
         */
        @JvmField var selectedBoard: Board? = null
    }
}
