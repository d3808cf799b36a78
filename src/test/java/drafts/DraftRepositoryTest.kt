/*
 * Runs DraftRepository against an in-memory Room database and a private preferences file, covering
 * save, load, resave and delete in one coroutine under runBlocking. JUnit creates a new test
 * instance per test, so each test gets fresh fields, and the database is closed after each test.
 */
package drafts

import android.content.Context
import androidx.room.Room
import com.design.studio.model.Board
import com.design.studio.model.ExportSize
import com.design.studio.persistence.database.Database
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
class DraftRepositoryTest {

    private val context: Context = RuntimeEnvironment.getApplication()
    private val database = Room.inMemoryDatabaseBuilder(context, Database::class.java).allowMainThreadQueries().build()
    private val repository = DraftRepository(context.getSharedPreferences("drafts", Context.MODE_PRIVATE), database.draftDao())

    @After
    fun close() = database.close()

    /** A saved draft gets its row id, loads back whole, is replaced on a second save and goes on delete. */
    @Test
    fun saveLoadUpdateDelete() = runBlocking {
        // A 1080 by 1920 export size named Story, turned into a board that has no row id yet.
        val board = ExportSize(1080f, 1920f, "Story").toBoard()
        val id = repository.save(board)
        assertTrue(id > 0)
        // save writes the new row id back onto the board, so the same object can be saved again.
        assertEquals(id, board.id)
        val loaded = repository.loadDraft(id)!!
        assertEquals("Story", loaded.title)
        assertEquals(board.exportSize, loaded.exportSize)
        board.title = "Renamed"
        // Saving the same board again returns the same id, so the existing row is updated rather
        // than a new one inserted.
        assertEquals(id, repository.save(board))
        assertEquals("Renamed", repository.loadDraft(id)!!.title)
        repository.delete(board)
        // loadDraft returns null for an id whose row was deleted.
        assertNull(repository.loadDraft(id))
    }
}
