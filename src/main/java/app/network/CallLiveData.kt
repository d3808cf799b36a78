/*
 * ResourceCallAdapter wraps each Retrofit call in one of these. The first activation enqueues the
 * call. The single response or failure is then mapped to EmptyResource, SuccessResource or
 * ErrorResource and posted with postValue.
 */
package app.network

import androidx.lifecycle.LiveData
import java.net.SocketTimeoutException
import java.util.concurrent.atomic.AtomicBoolean
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * LiveData that enqueues the call once it becomes active and posts the result as a Resource.
 */
class CallLiveData(
    private val call: Call<Any>,
) : LiveData<Resource<Any>>() {
    /**
     * This keeps the call from being enqueued twice: later onActive calls do nothing, and a
     * Retrofit Call may only be executed once.
     */
    val started = AtomicBoolean(false)
    override
    fun onActive() {
        if (started.compareAndSet(false, true)) {
            call.enqueue(object : Callback<Any> {
                override fun onFailure(call: Call<Any>, throwable: Throwable) {
                    // A null message becomes "unknown error", and a timeout replaces any message
                    // with a fixed user-facing text.
                    var t = throwable.message ?: "unknown error"
                    if (throwable is SocketTimeoutException) t = "Slow internet connection!"
                    postValue(ErrorResource(t))
                }

                override fun onResponse(call: Call<Any>, response: Response<Any>) {
                    val rawResponse = response.raw()
                    postValue(
                        if (rawResponse.isSuccessful) {
                            val body = response.body()
                            rawResponse.printHeader()
                            // A 2xx response with no body, or with status 204, gives EmptyResource
                            // rather than a success that carries null.
                            if ((body == null || rawResponse.code == 204 /* no content */)) {
                                EmptyResource()
                            } else {
                                SuccessResource(
                                    linkHeader = rawResponse.headers["link"],
                                    body = body
                                )
                            }
                        } else {
                            // The error text comes from the error body; if that is null or empty
                            // the HTTP reason phrase is used, with "unknown error" as the last
                            // fallback.
                            val msg: String? = response.errorBody()?.string()
                            val errorMsg = if (msg.isNullOrEmpty()) {
                                rawResponse.message
                            } else {
                                msg
                            }
                            ErrorResource(errorMsg ?: "unknown error")
                        }
                    )
                }
            })
        }
    }
}
