package com.design.studio.ui.images.unsplashpack.presentation

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.inputmethod.EditorInfo
import androidx.activity.viewModels
import androidx.core.app.ActivityOptionsCompat
import androidx.core.view.ViewCompat
import androidx.databinding.DataBindingUtil
import app.base.ui.BaseActivity
import app.binding2.UnsplashPickerBinding
import app.ui.unsplash.ErrorToastHandler
import app.ui.unsplash.PhotoListUpdateHandler
import app.ui.unsplash.ProgressVisibilityHandler
import app.ui.unsplash.ToastMessageHandler
import app.ui.unsplash.UnsplashPhotoAdapter
import app.ui.unsplash.UnsplashRetryClickListener
import app.ui.unsplash.UnsplashTabClickListener
import com.design.studio.ui.images.unsplash.entity.PhotoUnsplash
import com.logo.maker.studio.R
import extensions.editTextFocusRequest
import extensions.hideKeyboard

/**
 * Picks one or more Unsplash photos from a paged grid (latest photos, or a search). A tap checks a
 * photo, a long tap shows it full screen ([PhotoShowActivity]); done returns the checked photos in
 * [EXTRA_PHOTOS] with RESULT_OK.
 *
 * States: [STATE_IDLE] shows the title and search button, [STATE_SELECTING] the number of checked
 * photos with cancel and done, [STATE_SEARCHING] the search field and its clear button.
 */
class UnsplashPickerActivity : BaseActivity<UnsplashPickerBinding>() {

    private val viewModel by viewModels<UnsplashPickerViewModel>()

    lateinit var adapter: UnsplashPhotoAdapter

    @JvmField
    var state = STATE_IDLE

    override fun createBinding(): UnsplashPickerBinding =
        DataBindingUtil.inflate(layoutInflater, R.layout.activity_picker, null, false)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        adapter = UnsplashPhotoAdapter(this, intent.getBooleanExtra(EXTRA_IS_MULTIPLE, true))
        adapter.onSelectionChanged = { count ->
            state = if (count > 0) STATE_SELECTING else STATE_IDLE
            updateUi()
        }
        adapter.onPhotoOpen = { photo, view -> openPhoto(photo, view) }
        binding.recyclerView.adapter = adapter

        viewModel.photos.observe(this, PhotoListUpdateHandler(this)::invoke)
        viewModel.isLoading.observe(this, ProgressVisibilityHandler(this)::invoke)
        viewModel.errorMessage.observe(this, ToastMessageHandler(this)::invoke)
        viewModel.loadFailed.observe(this) { failed ->
            if (failed == true) ErrorToastHandler(this).invoke(true)
        }

        binding.backButton.setOnClickListener(UnsplashTabClickListener(this, 0))
        binding.searchButton.setOnClickListener(UnsplashTabClickListener(this, 1))
        binding.cancelButton.setOnClickListener { adapter.clearSelection() }
        binding.doneImageView.setOnClickListener { sendSelection() }
        binding.clearImageView.setOnClickListener { binding.searchEditText.setText("") }
        // A tap on the "no result" text loads the failed page again.
        binding.noResultTextView.setOnClickListener(UnsplashRetryClickListener(this, 1))
        binding.searchEditText.setOnEditorActionListener { view, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_SEARCH || actionId == EditorInfo.IME_ACTION_DONE) {
                view.hideKeyboard()
                viewModel.search(view.text?.toString())
                true
            } else false
        }

        updateUi()
    }

    /** Shows the views of the current [state]. */
    fun updateUi() {
        val searching = state == STATE_SEARCHING
        val selecting = state == STATE_SELECTING
        binding.titleTextView.visibility = if (searching) View.GONE else View.VISIBLE
        binding.titleTextView.text = if (selecting) {
            getString(R.string.tab_unsplash) + " (" + adapter.photos.size + ")"
        } else getString(R.string.tab_unsplash)
        binding.searchButton.visibility = if (state == STATE_IDLE) View.VISIBLE else View.GONE
        binding.searchEditText.visibility = if (searching) View.VISIBLE else View.GONE
        binding.clearImageView.visibility = if (searching) View.VISIBLE else View.GONE
        binding.cancelButton.visibility = if (selecting) View.VISIBLE else View.GONE
        binding.doneImageView.visibility = if (selecting) View.VISIBLE else View.GONE
        if (searching) {
            binding.searchEditText.editTextFocusRequest()
        } else {
            binding.searchEditText.hideKeyboard()
        }
    }

    /** Loads the page that failed last again. */
    fun retry() {
        viewModel.retry()
    }

    /** The back button: leaves the search (showing the latest photos again), else closes. */
    fun onBackButtonClick() {
        handleBack()
    }

    override fun handleBack() {
        when (state) {
            STATE_SEARCHING -> {
                binding.searchEditText.setText("")
                viewModel.search(null)
                state = STATE_IDLE
                updateUi()
            }
            STATE_SELECTING -> adapter.clearSelection()
            else -> {
                setResult(Activity.RESULT_CANCELED)
                finish()
            }
        }
    }

    private fun openPhoto(photo: PhotoUnsplash, view: View) {
        val intent = Intent(this, PhotoShowActivity::class.java)
            .putExtra("EXTRA_URL", photo.imageUrl)
        ViewCompat.setTransitionName(view, photo.id)
        val options = ActivityOptionsCompat.makeSceneTransitionAnimation(this, view, photo.id)
        startActivity(intent, options.toBundle())
    }

    private fun sendSelection() {
        val photos = ArrayList(adapter.photos)
        setResult(Activity.RESULT_OK, Intent().putParcelableArrayListExtra(EXTRA_PHOTOS, photos))
        finish()
    }

    companion object {
        const val initMarker = 0
        const val DEFAULT_INDEX = 0
        const val REQUEST_CODE = 301

        const val STATE_IDLE = 0
        const val STATE_SELECTING = 1
        const val STATE_SEARCHING = 2

        /** Whether more than one photo may be checked (default true). */
        const val EXTRA_IS_MULTIPLE = "EXTRA_IS_MULTIPLE"

        /** The result: the checked photos, an ArrayList of [PhotoUnsplash]. */
        const val EXTRA_PHOTOS = "EXTRA_PHOTOS"
    }
}
