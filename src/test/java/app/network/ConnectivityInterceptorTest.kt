/*
 * Checks that ConnectivityInterceptor, added to a plain OkHttpClient, makes a call fail with
 * ConnectivityException when Robolectric's ConnectivityManager reports no active network. The test
 * passes only if execute throws that exact exception type.
 */
package app.network

import android.content.Context
import android.net.ConnectivityManager
import org.robolectric.RuntimeEnvironment
import com.design.studio.network.ConnectivityException
import okhttp3.OkHttpClient
import okhttp3.Request
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
class ConnectivityInterceptorTest {

    /** Offline, a request fails with ConnectivityException before any network I/O. */
    @Test(expected = ConnectivityException::class)
    fun offlineRequestThrowsConnectivityException() {
        val context: Context = RuntimeEnvironment.getApplication()
        // Both the default-network flag and the active network info are cleared on the shadowed
        // manager.
        shadowOf(context.getSystemService(ConnectivityManager::class.java)).setDefaultNetworkActive(false)
        shadowOf(context.getSystemService(ConnectivityManager::class.java)).setActiveNetworkInfo(null)
        // Port 1 on the loopback address: a request that got past the interceptor would fail with
        // a connection error instead, so the expected type tells the two cases apart.
        OkHttpClient.Builder().addInterceptor(ConnectivityInterceptor(context)).build()
            .newCall(Request.Builder().url("http://127.0.0.1:1/").build()).execute()
    }
}
