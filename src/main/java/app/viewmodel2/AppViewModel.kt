/*
 * Base view model for coroutine failures and delayed actions. CrashHandler, once added to a
 * coroutine context, clears the loading flag for an uncaught throwable. It also posts an
 * ExceptionUiState for an Exception and reports the throwable to Crashlytics. postDelayedAction
 * keeps at most one DelayedAction queued, on a main-thread handler that is created on first use.
 */
package app.viewmodel2

import android.app.Application
import android.os.Handler
import android.os.Looper
import app.ui.adapter.NetworkLiveData
import app.viewmodel.BaseViewModel
import app.viewmodel.DelayedAction
import com.android.kit.viewmodel.model.ExceptionUiState
import com.design.studio.app.DesignStudioApp
import com.google.firebase.crashlytics.FirebaseCrashlytics
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext

abstract class AppViewModel(application: Application) : BaseViewModel(application) {
    private val mainHandler2 = lazy { Handler(Looper.getMainLooper()) }
    val exceptionHandler = CrashHandler()
    init {
        NetworkLiveData(application)

    }


    /** Cancels any pending action and posts a new one after [delay] ms (200 ms by default). */
    fun postDelayedAction(action: Boolean, delay: Long?) {
        // Removing every callback first means a new call replaces a pending one. For example,
        // calls at 0 ms and 100 ms with the default delay run only the second action, at 300 ms.
        mainHandler2.value.removeCallbacksAndMessages(null)
        mainHandler2.value.postDelayed(DelayedAction(this, action), delay ?: 200)
    }

    inner class CrashHandler : AbstractCoroutineContextElement(CoroutineExceptionHandler), CoroutineExceptionHandler {
        override fun handleException(context: CoroutineContext, exception: Throwable) {
            setLoading(false)
            (exception as? Exception)?.let {
                // postValue is used because the handler may run off the main thread. An Error gets
                // no UI state but is still recorded.
                uiState.postValue(ExceptionUiState(it))
            }
            FirebaseCrashlytics.getInstance().recordException(exception)
        }
    }

    fun getApp(): DesignStudioApp {
        return getApplication<Application>() as DesignStudioApp;
    }
}
