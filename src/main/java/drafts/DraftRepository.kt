package drafts

import android.content.SharedPreferences
import androidx.lifecycle.LiveData
import com.design.studio.model.Board
import db.DraftDao
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * The user's saved boards (drafts) in the Room database.
 */
class DraftRepository(
    private val preferences: SharedPreferences,
    private val draftDao: DraftDao
) {

    /** All drafts, most recently updated first; updates after every save or delete. */
    fun getBoards(): LiveData<MutableList<Board>> = draftDao.getAll()

    /** The stored board with this id, or null. Blocking: call it off the main thread. */
    fun loadDraft(id: Long): Board? = draftDao.getById(id)

    /**
     * Stores [board] (a new draft when its id is 0) with the current time as its update time,
     * sets the stored id on it and returns that id.
     */
    suspend fun save(board: Board): Long = withContext(Dispatchers.IO) {
        board.updatedAt = System.currentTimeMillis()
        val id = draftDao.insert(board)
        board.id = id
        id
    }

    suspend fun delete(board: Board) = withContext(Dispatchers.IO) {
        draftDao.delete(board)
    }
}
