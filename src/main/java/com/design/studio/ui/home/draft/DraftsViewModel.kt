package com.design.studio.ui.home.draft

import android.app.Application
import androidx.lifecycle.viewModelScope
import app.livedata.SingleLiveEvent
import com.design.studio.model.Board
import kotlinx.coroutines.launch
import app.viewmodel2.AppViewModel
import drafts.DraftRepository

class DraftsViewModel(
    application: Application,
    val drafts: DraftRepository
) : AppViewModel(application) {
    /**
     * Typed as Any, so observers receive values without a specific type.
     */
    private val mutableDrafts = SingleLiveEvent<Any>()

    /** Removes the draft; the list observed through drafts.getBoards() updates itself. */
    fun delete(board: Board) {
        viewModelScope.launch(exceptionHandler) { drafts.delete(board) }
    }

    /** Stores a copy of the draft as a new draft (id 0, its own title and times). */
    fun duplicate(board: Board) {
        viewModelScope.launch(exceptionHandler) { drafts.save(board.duplicate()) }
    }
}
