/*
 * Tests DownloadWorker in two ways. The first goes through ImageDownloader and WorkManager against
 * a local server, with the shadowed network on or off. The second calls doWork directly with
 * hand-built WorkerParameters. download sets connectivity, starts the download with a throwaway
 * activity as owner, polls until the callback reports, and then reads the work's final state.
 */
package com.design.studio.worker

import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Looper
import androidx.activity.ComponentActivity
import androidx.work.Data
import androidx.work.ListenableWorker
import androidx.work.WorkerParameters
import androidx.work.WorkInfo
import androidx.work.WorkManager
import app.download.ImageDownloader
import androidx.work.WorkerFactory
import androidx.work.ProgressUpdater
import androidx.work.ForegroundUpdater
import androidx.work.impl.utils.futures.SettableFuture
import androidx.work.impl.utils.taskexecutor.WorkManagerTaskExecutor
import java.io.File
import java.util.UUID
import java.util.concurrent.Executors
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowNetworkCapabilities
import testsupport.ApiStandIn

@RunWith(RobolectricTestRunner::class)
class DownloadWorkerTest {

    private val context = RuntimeEnvironment.getApplication()

    /**
     * Hand-built parameters: the given strings as input data, no tags, run attempt 0, fresh
     * single-thread executors, and progress and foreground updaters whose futures are never set.
     * doWork is then called directly on the test thread.
     */
    private fun work(vararg input: Pair<String, String>) = DownloadWorker(context, WorkerParameters(
        UUID.randomUUID(), Data.Builder().apply { input.forEach { putString(it.first, it.second) } }.build(),
        emptyList(), WorkerParameters.RuntimeExtras(), 0, Executors.newSingleThreadExecutor(),
        WorkManagerTaskExecutor(Executors.newSingleThreadExecutor()), WorkerFactory.getDefaultWorkerFactory(),
        ProgressUpdater { _, _, _ -> SettableFuture.create() }, ForegroundUpdater { _, _, _ -> SettableFuture.create() })).doWork()

    /** Downloads [url] into [dir] as the app does, until the work ends: its state and the callback's path. */
    private fun download(url: String, dir: String, online: Boolean): Pair<WorkInfo.State, String?> {
        // Replaces the active network's capabilities: with INTERNET only when online, and with no
        // capabilities at all when offline.
        val cm = context.getSystemService(ConnectivityManager::class.java)
        shadowOf(cm).setNetworkCapabilities(cm.activeNetwork, ShadowNetworkCapabilities.newInstance()
            .also { if (online) shadowOf(it).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET) })
        val owner = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        var finished: String? = null
        val id = ImageDownloader(context).download(url, dir, owner, object : ImageDownloader.DownloadCallback() {
            override fun onDownloadEnqueued(url: String, uuid: UUID) {}
            // A null path is stored as "", so finished turns non-null on failure as well as on
            // success, and the polling loop ends either way.
            override fun onDownloadFinished(url: String, uuid: UUID, path: String?) { finished = path ?: "" }
        })
        // Up to 500 rounds of a 10 ms sleep plus a looper drain, about 5 s, before the state is
        // read.
        for (i in 1..500) { if (finished != null) break; Thread.sleep(10); shadowOf(Looper.getMainLooper()).idle() }
        // get() blocks until WorkManager returns the WorkInfo for the enqueued id.
        return WorkManager.getInstance(context).getWorkInfoById(id).get().state to finished
    }

    /** ImageDownloader's work saves the URL under DIR with the extension of its MIME type; offline it fails. */
    @Test
    fun downloadsUrlIntoDir() {
        val server = ApiStandIn.start()
        try {
            val dir = File(context.filesDir, "downloads").path
            val (state, path) = download(server.baseUrl() + "img/1.png?w=8", dir, online = true)
            assertEquals(WorkInfo.State.SUCCEEDED, state)
            val file = File(path!!)
            assertEquals(dir, file.parent)
            // The saved file's extension comes from the response's MIME type, here .png, and the
            // file must not be empty.
            assertTrue(file.name.endsWith(".png") && file.length() > 0)
            // The same URL offline must end FAILED, with a null path that the callback maps to "".
            assertEquals(WorkInfo.State.FAILED to "", download(server.baseUrl() + "img/1.png?w=8", dir, online = false))
        } finally { server.stop() }
    }

    /** Without DIR the work fails before fetching anything. */
    @Test
    fun missingInputFails() {
        // Only URL is supplied, without DIR. Equality with Result.failure() also requires empty
        // output data.
        assertEquals(ListenableWorker.Result.failure(), work("URL" to "http://127.0.0.1:1/"))
    }
}
