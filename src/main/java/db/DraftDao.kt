package db

import androidx.lifecycle.LiveData
import com.design.studio.model.Board

/**
 * Saved boards (drafts), table "drafts": one row per board with its id, title, times and the
 * whole board as JSON.
 */
interface DraftDao {

    /** All drafts, most recently updated first; the list is queried again after every change. */
    fun getAll(): LiveData<MutableList<Board>>

    fun getById(id: Long): Board?

    /**
     * Stores [board]: a new row when its id is 0, otherwise the row with its id is replaced.
     * Returns the row id.
     */
    fun insert(board: Board): Long

    fun delete(board: Board)
}
