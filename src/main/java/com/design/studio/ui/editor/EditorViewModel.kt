package com.design.studio.ui.editor

import android.app.Application
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import asset.AssetRepository
import com.design.studio.model.Board
import com.design.studio.model.ExportSize
import com.design.studio.model.sticker.StickerData
import com.design.studio.ui.editor.background.stock.model.entity.StockBackground
import com.design.studio.ui.editor.common.model.entity.Recommendation
import drafts.DraftRepository
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import undo.PendingActions
import sticker.BaseStickerView
import app.viewmodel2.AppViewModel

/**
 * ViewModel for the editor screen that manages the board state and related data.
 *
 * @property boardRepository The repository used for loading and saving board drafts.
 * @property assetRepository The repository used for managing assets.
 */
class EditorViewModel(
    application: Application,
    val boardRepository: DraftRepository,
    val assetRepository: AssetRepository,
) : AppViewModel(application) {

    /**
     * Backing LiveData for the current board.
     */
    private val mutableBoard = MutableLiveData<Board>()

    /**
     * The current board accessible as a LiveData.
     */
    val board: LiveData<Board> = mutableBoard

    /**
     * Backing LiveData for recommendation.
     */
    val mutableRecommendation = MutableLiveData<Recommendation>()

    /**
     * The current recommendation accessible as a LiveData.
     */
    val recommendation: LiveData<Recommendation> = mutableRecommendation

    /**
     * Backing LiveData for sticker data.
     */
    val mutableStickerData = MutableLiveData<BaseStickerView<out StickerData>?>()

    /**
     * The current sticker data accessible as a LiveData.
     */
    val stickerData: LiveData<BaseStickerView<out StickerData>?> = mutableStickerData

    /**
     * Backing LiveData for the current position in the editor.
     */
    var currentPosition = MutableLiveData(0)

    /**
     * Sets the current board.
     *
     * @param board The [Board] to set.
     */
    fun setBoard(board: Board) {
        // postValue works from any thread, but board.value keeps the old board until the main
        // thread applies it.
        mutableBoard.postValue(board)
    }

    /**
     * Loads the board asynchronously using the provided [boardId], [exportSize], and [background].
     * If [boardId] is zero, the default board is used when [exportSize] is null, otherwise a new
     * board is created with [exportSize] and [background]. Otherwise, the board is loaded from the repository.
     *
     * @param boardId The unique identifier for the board.
     * @param exportSize The desired export size (optional).
     * @param background The background used together with the export size (optional).
     */
    fun getBoard(boardId: Long, exportSize: ExportSize?, background: StockBackground?) {
        viewModelScope.launch {
            // loadDraft runs on the IO dispatcher, so the result must be posted; setValue would
            // throw off the main thread.
            withContext(Dispatchers.IO) {
                mutableBoard.postValue(
                    if (boardId == 0L) {
                        // Zero id means a new board: no export size gives the shared default;
                        // otherwise a fresh board with that size and a background that may be
                        // null.
                        if (exportSize == null) Board.DEFAULT
                        else Board(exportSize = exportSize, stockBackground = background)
                    } else {
                        // Non-zero ids always come from the repository, and exportSize and
                        // background are then ignored.
                        boardRepository.loadDraft(boardId)
                    }
                )
            }
        }
    }

    /**
     * Sets the current position (index) in the editor.
     * If the position is zero, any pending actions are cleared.
     *
     * @param position The new position to set.
     */
    fun setCurrentPosition(position: Int) {
        currentPosition.value ?: 0
        // currentPosition.value still holds the previous position until the posted value is
        // dispatched.
        currentPosition.postValue(position)
        // Position zero clears both pending lists at once, on the caller's thread, before the
        // posted position lands.
        if (position == 0) {
            PendingActions.actions.clear()
            PendingActions.extras.clear()
        }
    }


}
