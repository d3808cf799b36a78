package app.ui.adapter

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkRequest
import androidx.lifecycle.MutableLiveData

class NetworkLiveData(context: Context) : MutableLiveData<Boolean>() {

    val connectivityManager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager

    /**
     * One callback instance is kept so that onActive and onInactive register and unregister the same object.
     */
    private val networkCallback = NetworkStateCallback(this)

    override fun onActive() {
        val networkRequest = NetworkRequest.Builder().build()
            connectivityManager.registerNetworkCallback(networkRequest, networkCallback)
    }

    override fun onInactive() {
        // Unregistering needs the same callback object that was registered.
        connectivityManager.unregisterNetworkCallback(networkCallback)
    }

}
