/*
 * Stores boards in the drafts table of a Room database and reads them back. Each write runs one
 * compiled statement inside a transaction that is marked successful only after the statement
 * returns, so endTransaction commits it, while a throw rolls it back. Every read passes through
 * queryBoards, which parses each row's JSON into a Board.
 */
package db

import androidx.lifecycle.LiveData
import androidx.room.RoomDatabase
import androidx.sqlite.db.SimpleSQLiteQuery
import com.design.studio.model.Board
import com.design.studio.persistence.gson.GsonHelper

/**
 * DraftDao over the Room database. Boards are stored as JSON through GsonHelper, which keeps the
 * sticker subtypes.
 */
class DraftDao_Impl(private val db: RoomDatabase) : DraftDao {

    companion object {
        const val TABLE = "drafts"
        const val CREATE_TABLE = "CREATE TABLE IF NOT EXISTS `drafts` (" +
            "`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, " +
            "`title` TEXT NOT NULL, " +
            "`createdAt` INTEGER NOT NULL, " +
            "`updatedAt` INTEGER NOT NULL, " +
            "`board` TEXT NOT NULL)"
    }

    private val gson get() = GsonHelper.getGson()

    private fun queryBoards(sql: String, vararg args: Any?): MutableList<Board> {
        val boards = mutableListOf<Board>()
        db.query(SimpleSQLiteQuery(sql, args)).use { cursor ->
            val idIndex = cursor.getColumnIndexOrThrow("id")
            val boardIndex = cursor.getColumnIndexOrThrow("board")
            while (cursor.moveToNext()) {
                val board = gson.fromJson(cursor.getString(boardIndex), Board::class.java)
                // The row's id replaces the id inside the JSON, which is still 0 for a board first
                // saved with id 0.
                board.id = cursor.getLong(idIndex)
                boards.add(board)
            }
        }
        return boards
    }

    override fun getAll(): LiveData<MutableList<Board>> =
        db.invalidationTracker.createLiveData(arrayOf(TABLE), false) {
            // Ties on updatedAt put the higher id, the later inserted row, first.
            queryBoards("SELECT `id`, `board` FROM `drafts` ORDER BY `updatedAt` DESC, `id` DESC")
        }

    /**
     * No matching row gives null.
     */
    override fun getById(id: Long): Board? =
        queryBoards("SELECT `id`, `board` FROM `drafts` WHERE `id` = ?", id).firstOrNull()

    override fun insert(board: Board): Long {
        // Room refuses this blocking call inside a suspending transaction.
        db.assertNotSuspendingTransaction()
        db.beginTransaction()
        try {
            val statement = db.compileStatement(
                "INSERT OR REPLACE INTO `drafts` (`id`, `title`, `createdAt`, `updatedAt`, `board`) " +
                    "VALUES (?, ?, ?, ?, ?)"
            )
            val id = statement.use {
                // Binding NULL to the INTEGER PRIMARY KEY lets SQLite pick the next row id; the
                // board object's own id is not changed here, so callers take the returned value.
                if (board.id == 0L) statement.bindNull(1) else statement.bindLong(1, board.id)
                statement.bindString(2, board.title)
                statement.bindLong(3, board.createdAt)
                statement.bindLong(4, board.updatedAt)
                statement.bindString(5, gson.toJson(board))
                statement.executeInsert()
            }
            db.setTransactionSuccessful()
            return id
        } finally {
            db.endTransaction()
        }
    }

    override fun delete(board: Board) {
        db.assertNotSuspendingTransaction()
        db.beginTransaction()
        try {
            val statement = db.compileStatement("DELETE FROM `drafts` WHERE `id` = ?")
            statement.use {
                statement.bindLong(1, board.id)
                // An id with no row deletes nothing and raises no error.
                statement.executeUpdateDelete()
            }
            db.setTransactionSuccessful()
        } finally {
            db.endTransaction()
        }
    }
}
