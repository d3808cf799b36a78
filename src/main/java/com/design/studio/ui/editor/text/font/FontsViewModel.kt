package com.design.studio.ui.editor.text.font

import android.app.Application
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import com.design.studio.model.google.FontGoogle
import app.editor.fonts.FontsRepository
import app.editor.fonts.GoogleFontsCoroutine
import app.editor.fonts.RecommendedCoroutine
import app.editor.fonts.SearchTextCoroutine
import app.viewmodel2.AppViewModel

class FontsViewModel(application: Application, val repository: FontsRepository) :
    AppViewModel(application)
{
    /**
     * fonts refers to this same instance, so anything posted here reaches observers of fonts.
     */
    val mutableFonts = MutableLiveData<List<FontGoogle>>()
    val fonts: MutableLiveData<List<FontGoogle>> = mutableFonts

    /** Loads run one at a time, in call order, so the last filter's fonts are published last. */
    private val loadLock = Mutex()

    /** Loads the Google Fonts filtered by [subset] (one of the fonts' subsets) or [category]. */
    fun loadFonts(subset: String, category: String) {
        viewModelScope.launch(exceptionHandler) {
            loadLock.withLock { GoogleFontsCoroutine(this@FontsViewModel, false, subset, category).run() }
        }
    }

    /** Publishes the fonts whose family, category, subsets or variants contain [q]. */
    fun searchFonts(q: String) {
        viewModelScope.launch(exceptionHandler) { SearchTextCoroutine(this@FontsViewModel, q).run() }
    }

    /** Publishes the fonts of the recommended [families]. */
    fun fetchRecommended(families: List<String>) {
        viewModelScope.launch(exceptionHandler) { RecommendedCoroutine(this@FontsViewModel, families).run() }
    }

    /** Shows or hides the loading state after [delay] ms (200 ms when null). */
    fun updateState(loading: Boolean, delay: Long?) = postDelayedAction(loading, delay)
}
