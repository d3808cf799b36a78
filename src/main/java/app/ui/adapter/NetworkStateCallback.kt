package app.ui.adapter

import android.net.ConnectivityManager
import android.net.Network

class NetworkStateCallback(val owner: NetworkLiveData) : ConnectivityManager.NetworkCallback() {

    /**
     * Network events pass true or false to the owner's postValue.
     */
    override fun onAvailable(network: Network) {
        owner.postValue(true)
    }

    /**
     * Callbacks come per network, so losing one network sends false even if another is up.
     */
    override fun onLost(network: Network) {
        owner.postValue(false)
    }

}
