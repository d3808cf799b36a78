package app.editor.fonts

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
class FontsRepositoryTest {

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

    /** J17: the fonts list comes from Google Fonts (stand-in) and a search filters it by category. */
    @Test
    fun listsAndSearchesFonts() {
        val app = RuntimeEnvironment.getApplication() as DesignStudioApp
        // The phone is online: its active network reaches the internet.
        val cm = app.getSystemService(ConnectivityManager::class.java)
        val caps = ShadowNetworkCapabilities.newInstance()
        shadowOf(caps).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
        shadowOf(cm).setNetworkCapabilities(cm.activeNetwork, caps)
        val singleton = app.generatedComponent() as SingletonComponent
        val graph = ViewModelComponent(singleton, ComponentBuilder(singleton), AppModule())
        val repository = FontsRepository(graph.googleFontsService.get(), graph.fontDao.get(), graph.preferences.get())
        val all = runBlocking(Dispatchers.IO) { repository.getFonts(false, "", "") }
        assertEquals(7, all.size)
        val handwriting = runBlocking(Dispatchers.IO) { repository.searchFonts("handwriting") }
        assertEquals(setOf("Pacifico", "Dancing Script"), handwriting.map { it.family }.toSet())
    }
}
