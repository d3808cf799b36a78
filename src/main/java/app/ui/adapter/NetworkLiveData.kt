package app.ui.adapter

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkRequest
import androidx.lifecycle.LiveData

class NetworkLiveData(context: Context) : LiveData<Boolean>() {

    val connectivityManager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager

    /**
     * One callback instance is kept so that g and h register and unregister the same object.
     */
    private val networkCallback = NetworkStateCallback(this)

    override fun g() {
        val networkRequest = NetworkRequest.Builder().build()
            connectivityManager.registerNetworkCallback(networkRequest, networkCallback)
    }

    override fun h() {
        // Unregistering needs the same callback object that was registered.
        connectivityManager.unregisterNetworkCallback(networkCallback)
    }

}
