package app.ui.unsplash

import android.app.Application
import androidx.lifecycle.w
import app.viewmodel2.AppViewModel

abstract class DisposableViewModel(application: Application) : AppViewModel(application) {
    val isLoading = w<Boolean>()

    val errorMessage = w<String>()

    val isRefreshing = w<Boolean>()

    val disposables = vh.a_2()

    // Disposes the held resources but keeps the container usable.
    final override fun onCleared() {
        if (!disposables.t) {
            // The check is repeated under the lock so only one caller takes and clears the held
            // set; the handoff runs after the lock is released.
            val resources = synchronized(disposables) {
                if (disposables.t) {
                    return
                }
                val resources = disposables.s
                disposables.s = null
                resources
            }
            vh.a_2.d(resources)
        }
    }
}
