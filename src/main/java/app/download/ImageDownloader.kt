package app.download

import android.content.Context
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import androidx.work.OneTimeWorkRequestBuilder
import androidx.work.WorkInfo
import androidx.work.WorkManager
import androidx.work.workDataOf
import com.design.studio.worker.DownloadWorker
import java.util.UUID

/**
 * Downloads image files in the background with [DownloadWorker] (input "URL" and "DIR", output
 * "PARAM_OUTPUT", the saved file's path) and reports to a [DownloadCallback] on the main thread.
 */
class ImageDownloader(private val context: Context) {

    abstract class DownloadCallback {
        /** The download of [url] was handed to WorkManager as work [uuid]. */
        abstract fun onDownloadEnqueued(url: String, uuid: UUID)

        /** The work ended: [path] is the saved file, or null when the download failed. */
        abstract fun onDownloadFinished(url: String, uuid: UUID, path: String?)
    }

    /**
     * Enqueues the download of [url] into the folder [dir]. The callback is told while [owner]
     * is alive; the work id is returned.
     */
    fun download(url: String, dir: String, owner: LifecycleOwner, callback: DownloadCallback): UUID {
        val request = OneTimeWorkRequestBuilder<DownloadWorker>()
            .setInputData(workDataOf("URL" to url, "DIR" to dir))
            .build()
        val workManager = WorkManager.getInstance(context)
        workManager.enqueue(request)
        callback.onDownloadEnqueued(url, request.id)

        val liveData = workManager.getWorkInfoByIdLiveData(request.id)
        liveData.observe(owner, object : Observer<WorkInfo?> {
            override fun onChanged(value: WorkInfo?) {
                if (value == null || !value.state.isFinished) return
                liveData.removeObserver(this)
                val path = if (value.state == WorkInfo.State.SUCCEEDED) {
                    value.outputData.getString("PARAM_OUTPUT")
                } else null
                callback.onDownloadFinished(url, request.id, path)
            }
        })
        return request.id
    }
}
