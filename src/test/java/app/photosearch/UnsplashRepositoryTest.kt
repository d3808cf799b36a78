/*
 * Runs an Unsplash photo search through ViewModelComponent.unsplashRepository, built on the graph
 * from ApiStandIn.onlineGraph(). The search goes to the local server started once for the class,
 * and the test checks the ids of the returned photos.
 */
package app.photosearch

import app.base.ui.ViewModelComponent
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
class UnsplashRepositoryTest {

    companion object {
        private var server: ApiServer? = null
        @JvmStatic @BeforeClass fun startServer() { server = ApiStandIn.start() }
        @JvmStatic @AfterClass fun stopServer() { server?.stop() }
    }

    /** An Unsplash search through the app's repository (as its DI graph builds it) returns the matching photos. */
    @Test
    fun searchReturnsMatchingPhotos() {
        val graph = ApiStandIn.onlineGraph()
        // Asks for page 1 of the query "texture" and blocks on Dispatchers.IO until the result
        // arrives.
        val photos = runBlocking(Dispatchers.IO) { ViewModelComponent.unsplashRepository(graph).searchPhotos(1, "texture") }
        // Compared as a set of ids, so neither the order nor duplicates are checked.
        assertEquals(setOf("Ab7GrdPstl3", "Gl0LeafTx6a", "Bw1BrickW7b"), photos.map { it.id }.toSet())
    }
}
