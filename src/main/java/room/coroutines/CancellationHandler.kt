/*
 * Cancellation callback that, whatever cause it receives, cancels the Android CancellationSignal
 * first and then cancels the given Job.
 */
package room.coroutines

import android.os.CancellationSignal
import kotlinx.coroutines.Job

internal class CancellationHandler (
    private val cancellationSignal: CancellationSignal,
    private val job: Job
) : (Throwable?) -> Unit {
    override fun invoke(cause: Throwable?) {
        cancellationSignal.cancel()
        job.cancel(null)
    }
}
