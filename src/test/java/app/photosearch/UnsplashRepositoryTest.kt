package app.photosearch

import app.base.ui.ComponentBuilder
import app.base.ui.SingletonComponent
import app.base.ui.ViewModelComponent
import com.design.studio.app.DesignStudioApp
import di.AppModule
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import stubserver.ApiServer
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowNetworkCapabilities

@RunWith(RobolectricTestRunner::class)
class UnsplashRepositoryTest {

    companion object {
        private var server: ApiServer? = null
        // app.network.ApiHosts reads the URLs once per sandbox, so every class's server takes one port.
        @JvmStatic @BeforeClass fun startServer() {
            if (System.getProperty("api.server.port") == null)
                System.setProperty("api.server.port", java.net.ServerSocket(0).use { it.localPort }.toString())
            server = ApiServer.start()
        }
        @JvmStatic @AfterClass fun stopServer() { server?.stop() }
    }

    /** J24: an Unsplash search through the app's repository (as its DI graph builds it) returns the matching photos. */
    @Test
    fun searchReturnsMatchingPhotos() {
        val app = RuntimeEnvironment.getApplication() as DesignStudioApp
        // The phone is online: its active network reaches the internet.
        val cm = app.getSystemService(ConnectivityManager::class.java)
        val caps = ShadowNetworkCapabilities.newInstance()
        shadowOf(caps).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
        shadowOf(cm).setNetworkCapabilities(cm.activeNetwork, caps)
        val singleton = app.generatedComponent() as SingletonComponent
        val graph = ViewModelComponent(singleton, ComponentBuilder(singleton), AppModule())
        val photos = runBlocking(Dispatchers.IO) { ViewModelComponent.unsplashRepository(graph).searchPhotos(1, "texture") }
        assertEquals(setOf("Ab7GrdPstl3", "Gl0LeafTx6a", "Bw1BrickW7b"), photos.map { it.id }.toSet())
    }
}
