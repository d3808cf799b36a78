/*
 * Shows a two-tab pager of image search fragments above a category list, and switches between a
 * category mode and a search mode. Tapping a category goes back to category mode and sends its
 * title to performSearch, or an empty query for "All". performSearch hides the keyboard, tracks
 * non-empty queries and forwards a changed query to the pager fragments. viewMode and currentQuery
 * are the shared state: viewMode decides what back does, and currentQuery stops repeated searches.
 * onCreate builds the pager and tabs, wires the buttons, observes the categories and starts at
 * most one category load, and setPathResult hands a chosen path back to the caller.
 */
package com.design.studio.ui.images

import adapter.ImagesPagerAdapter
import app.ads.BannerAdFragment
import analytics.CompositeTracker
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.TextView
import androidx.activity.viewModels
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.lifecycle.viewModelScope
import app.base.ui.BaseActivity
import base.SearchEditorActionListener
import app.image.category.ImageCategoryAdapter
import com.design.studio.ui.images.category.ImageCategoryViewModel
import com.logo.maker.studio.R
import app.binding2.SearchBindingBase as ActivityImagesBinding
import app.ui.binding.GridSpacingDecoration
import extensions.addFragment
import app.ui.imagepicker.BaseDownloadFragment
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import app.photosearch.ImageSearchFragment
import premium.PremiumHelper
import extensions.editTextFocusRequest
import extensions.hideKeyboard
import kotlin.math.roundToInt

/**
 * Activity for browsing image categories and searching images.
 */
class ImagesActivity : BaseActivity<ActivityImagesBinding>() {

    private val viewModel by viewModels<ImageCategoryViewModel>()

    private val categoryAdapter = ImageCategoryAdapter { category ->
        val title = category.title
        setViewMode(VIEW_MODE_CATEGORY)
        performSearch(if (title == "All") "" else title)
    }

    private lateinit var pagerAdapter: ImagesPagerAdapter

    /**
     * Holds VIEW_MODE_CATEGORY or VIEW_MODE_SEARCH. It starts in category mode, which matches the
     * setViewMode call in onCreate.
     */
    private var viewMode: Int = VIEW_MODE_CATEGORY

    /**
     * This is the last query sent to the fragments. Because it starts empty, choosing "All" before
     * any other search forwards nothing.
     */
    private var currentQuery: String = ""

    override fun createBinding(): ActivityImagesBinding =
        ActivityImagesBinding.inflate(layoutInflater)

    /**
     * setViewMode clears the field before the text is read, so in search mode the query passed to
     * performSearch is the empty string.
     */
    override fun handleBack() {
        if (viewMode == VIEW_MODE_SEARCH) {
            setViewMode(VIEW_MODE_CATEGORY)
            performSearch(binding.searchEditText.text.toString())
        } else {
            finish()
        }
    }

    /**
     * Passes the query to every search fragment of the pager that is not downloading.
     * @param query a query string
     */
    fun performSearch(query: String) {
        // hide keyboard
        val view = currentFocus ?: findViewById<View>(android.R.id.content)
        val imm = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        imm.hideSoftInputFromWindow(view.windowToken, 0)

        // Calling performSearch("cats") twice in a row reaches the fragments only once.
        if (currentQuery != query) {
            currentQuery = query

            if (query.isNotEmpty()) {
                CompositeTracker.trackSearch(query)
            }

            for (fragment in pagerAdapter.fragments) {
                // A fragment that is downloading is skipped and keeps its old query. It sees the
                // new one only when a later call changes the query again.
                if (fragment is BaseDownloadFragment<*> && !fragment.isDownloading) {
                    fragment.onQueryChanged(query)
                }
            }
        }
    }

    /**
     * Clearing the text means every mode switch discards the typed query. Only the search group
     * shows in search mode, while the title group and category list show only in category mode.
     */
    fun setViewMode(mode: Int) {
        this.viewMode = mode
        binding.searchEditText.setText("")

        binding.searchGroup.isGone = mode != VIEW_MODE_SEARCH
        binding.titleGroup.isGone = mode != VIEW_MODE_CATEGORY
        binding.categoryRecyclerView.isGone = mode != VIEW_MODE_CATEGORY

        if (mode == VIEW_MODE_SEARCH) {
            binding.searchEditText.editTextFocusRequest()
        } else {
            binding.searchEditText.hideKeyboard()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // titles and fragments are filled in step, so index i in one list matches index i in the
        // other. The tab loop below relies on this.
        pagerAdapter = ImagesPagerAdapter(supportFragmentManager).apply {
            val unsplashTitle = getString(R.string.tab_unsplash)
            val unsplashFragment = ImageSearchFragment().apply { arguments = Bundle() }
            titles.add(unsplashTitle)
            fragments.add(unsplashFragment)

            val pexelsTitle = getString(R.string.tab_pexels)
            val pexelsFragment = ui.imagesearch.ImageSearchFragment().apply { arguments = Bundle() }
            titles.add(pexelsTitle)
            fragments.add(pexelsFragment)
        }

        binding.viewPager.apply {
            adapter = pagerAdapter
            // The limit of 3 is above the two pages, so both fragments stay attached and
            // performSearch can reach each of them.
            offscreenPageLimit = 3
        }
        binding.tabs.setupWithViewPager(binding.viewPager)

        // Use a custom view for each tab
        val tabCount = pagerAdapter.fragments.size
        // This runs after setupWithViewPager because that call creates the tabs. getTabAt is
        // null-checked in case a tab is missing.
        for (i in 0 until tabCount) {
            val label = LayoutInflater.from(this).inflate(R.layout.layout_tab, null) as TextView
            label.text = pagerAdapter.getPageTitle(i)
            binding.tabs.getTabAt(i)?.setCustomView(label)
        }

        // Search on editor action
        binding.searchEditText.setOnEditorActionListener(
            SearchEditorActionListener(this)
        )

        // Unlike handleBack, this only leaves search mode and does not run a search.
        binding.backButton.setOnClickListener {
            if (viewMode == VIEW_MODE_SEARCH) {
                setViewMode(VIEW_MODE_CATEGORY)
            } else {
                finish()
            }
        }

        binding.clearButton.setOnClickListener {
            // Only the field is emptied here. No search is triggered and currentQuery does not
            // change.
            binding.searchEditText.text = null
        }


        binding.searchButton.setOnClickListener {
            setViewMode(VIEW_MODE_SEARCH)
        }

        // Setting the mode now fixes the visibility of the groups before the categories arrive.
        setViewMode(VIEW_MODE_CATEGORY)

        binding.categoryRecyclerView.apply {
            val rvSpacing = this@ImagesActivity.resources
                .getDimension(R.dimen.item_category_spacing)
                .roundToInt()
            addItemDecoration(GridSpacingDecoration(1, rvSpacing))
            adapter = categoryAdapter
        }

        viewModel.categories.observe(this, { list ->
            binding.categoryRecyclerView.isVisible = list.isNotEmpty()
            categoryAdapter.items = list
        })

        // Start loading the categories unless a load is already running
        val categoryViewModel = viewModel
        // The job is stored in the view model, so a recreated activity sees a load that is still
        // running and does not start a second one. The load runs on the IO dispatcher and gets the
        // application context, not the activity.
        val loadJob = categoryViewModel.loadJob
        if (loadJob == null || !loadJob.isActive) {
            val appContext = applicationContext
            categoryViewModel.loadJob = categoryViewModel.viewModelScope.launch(Dispatchers.IO) {
                categoryViewModel.loadCategories(appContext)
            }
        }

        // The banner is added only when PremiumHelper reports that ads should be shown.
        if (PremiumHelper.shouldShowAds()) {
            addFragment(R.id.bannerAdContainerView, BannerAdFragment.Factory.newInstance(
                "images_activity", getString(R.string.banner_ad_non_buyer)
            ))
        }
    }

    /** Returns the downloaded image at [path] to the caller as "Image.Path" and closes. */
    fun setPathResult(path: String) {
        setResult(RESULT_OK, Intent().putExtra("Image.Path", path))
        finish()
    }

    companion object {
        const val DEFAULT_INDEX = 0
        private const val VIEW_MODE_CATEGORY = 1
        private const val VIEW_MODE_SEARCH = 2
    }
}
