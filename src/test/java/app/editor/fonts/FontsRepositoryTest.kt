/*
 * Checks FontsRepository against the local ApiServer that ApiStandIn starts once for the class and
 * stops afterwards. The repository is built from the service, DAO and preferences of
 * ApiStandIn.onlineGraph(). The test fetches the full list with empty filters and then runs a
 * category search.
 */
package app.editor.fonts

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stubserver.ApiServer
import testsupport.ApiStandIn

@RunWith(RobolectricTestRunner::class)
class FontsRepositoryTest {

    companion object {
        private var server: ApiServer? = null
        @JvmStatic @BeforeClass fun startServer() { server = ApiStandIn.start() }
        @JvmStatic @AfterClass fun stopServer() { server?.stop() }
    }

    /** The fonts list comes from Google Fonts (stand-in) and a search filters it by category. */
    @Test
    fun listsAndSearchesFonts() {
        val graph = ApiStandIn.onlineGraph()
        val repository = FontsRepository(graph.googleFontsService.get(), graph.fontDao.get(), graph.preferences.get())
        // Runs the suspend call on Dispatchers.IO and blocks the test until it returns.
        val all = runBlocking(Dispatchers.IO) { repository.getFonts(false, "", "") }
        assertEquals(7, all.size)
        val handwriting = runBlocking(Dispatchers.IO) { repository.searchFonts("handwriting") }
        // Compared as a set of family names, so the order of the results does not matter.
        assertEquals(setOf("Pacifico", "Dancing Script"), handwriting.map { it.family }.toSet())
    }
}
