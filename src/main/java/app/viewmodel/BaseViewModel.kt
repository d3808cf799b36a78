package app.viewmodel

import android.app.Application
import android.os.Handler
import android.os.Looper
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.viewModelScope
import app.livedata.SingleLiveEvent
import com.android.kit.viewmodel.model.ExceptionUiState
import com.android.kit.viewmodel.model.LoadingUiState
import com.android.kit.viewmodel.model.UiState
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/**
 * Base **ViewModel** that manages [UiState].
 */
abstract class BaseViewModel(application: Application) : AndroidViewModel(application) {

    /**
     * Bound to the main looper, so the delayed hide callbacks run on the main thread.
     */
    private val handler = Handler(Looper.getMainLooper())

    /** UI states monitor for this  [ViewModel]. */
    val uiState: SingleLiveEvent<UiState> = SingleLiveEvent()

    init {
        Dispatchers.IO
    }

    /**
     * Post [Exception] to [uiState] and stop loading.
     * @param e the error.
     */
    fun postError(e: Exception) {
        // Loading is cleared before the error is posted, but the hide itself arrives 500 ms later.
        setLoading(false)
        // launch posts errors from the IO dispatcher; setValue is main-thread only.
        if (Looper.myLooper() != Looper.getMainLooper()) uiState.postValue(ExceptionUiState(e)) else
        uiState.value = ExceptionUiState(e)
    }

    /**
     * Posts the loading state; hiding it is delayed by 500 ms.
     */
    fun setLoading(state: Boolean) {
        if (state) {
            // Dropping pending hides first keeps an earlier setLoading(false) from hiding this new
            // loading state 500 ms later.
            handler.removeCallbacksAndMessages(null)
            // Callers may run on the IO dispatcher (TemplatesViewModel.loadCategories); setValue is main-thread only.
            if (Looper.myLooper() != Looper.getMainLooper()) uiState.postValue(LoadingUiState(state)) else
            uiState.value = LoadingUiState(state)
        } else {
            handler.postDelayed({ uiState.value = LoadingUiState(state) }, 500)
        }
    }

    /**
     * Runs [function] on the IO dispatcher in [viewModelScope], posting any exception to [uiState].
     */
    fun launch(function: suspend () -> Unit) : Job {
        return viewModelScope.launch(Dispatchers.IO) {
            try {
                function()
            } catch (e : Exception) {
                postError(e)
            }
        }
    }
}
