/*
 * Base view model that exposes loading, refreshing and error state as LiveData for observers, and
 * gathers Rx subscriptions in one container that is emptied when the model is cleared.
 */
package app.ui.unsplash

import android.app.Application
import androidx.lifecycle.MutableLiveData
import app.viewmodel2.AppViewModel
import io.reactivex.disposables.CompositeDisposable

abstract class DisposableViewModel(application: Application) : AppViewModel(application) {
    val isLoading = MutableLiveData<Boolean>()

    val errorMessage = MutableLiveData<String>()

    val isRefreshing = MutableLiveData<Boolean>()

    val disposables = CompositeDisposable()

    // Disposes the held resources but keeps the container usable.
    final override fun onCleared() {
        disposables.clear()
    }
}
