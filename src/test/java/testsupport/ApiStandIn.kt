package testsupport

import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import app.base.ui.ComponentBuilder
import app.base.ui.SingletonComponent
import app.base.ui.ViewModelComponent
import com.design.studio.app.DesignStudioApp
import di.AppModule
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowNetworkCapabilities
import stubserver.ApiServer

/** The API stand-in server and an online phone, for tests that go through the app's network code. */
object ApiStandIn {

    /** app.network.ApiHosts reads the URLs once per sandbox, so every class's server takes one port. */
    fun start(): ApiServer {
        if (System.getProperty("api.server.port") == null)
            System.setProperty("api.server.port", java.net.ServerSocket(0).use { it.localPort }.toString())
        return ApiServer.start()
    }

    /** Marks the phone online (its active network reaches the internet) and builds the app's graph. */
    fun onlineGraph(): ViewModelComponent {
        val app = RuntimeEnvironment.getApplication() as DesignStudioApp
        val cm = app.getSystemService(ConnectivityManager::class.java)
        val caps = ShadowNetworkCapabilities.newInstance()
        shadowOf(caps).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
        shadowOf(cm).setNetworkCapabilities(cm.activeNetwork, caps)
        val singleton = app.generatedComponent() as SingletonComponent
        return ViewModelComponent(singleton, ComponentBuilder(singleton), AppModule())
    }
}
