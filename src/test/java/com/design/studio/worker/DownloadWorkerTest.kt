package com.design.studio.worker

import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import androidx.work.Data
import androidx.work.ListenableWorker
import androidx.work.WorkerParameters
import androidx.work.WorkerFactory
import androidx.work.ProgressUpdater
import androidx.work.ForegroundUpdater
import androidx.work.impl.utils.futures.SettableFuture
import androidx.work.impl.utils.taskexecutor.WorkManagerTaskExecutor
import com.sun.net.httpserver.HttpServer
import java.io.File
import java.net.InetSocketAddress
import java.util.UUID
import java.util.concurrent.Executors
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowNetworkCapabilities

@RunWith(RobolectricTestRunner::class)
class DownloadWorkerTest {

    private val context = RuntimeEnvironment.getApplication()

    private fun work(vararg input: Pair<String, String>) = DownloadWorker(context, WorkerParameters(
        UUID.randomUUID(), Data.Builder().apply { input.forEach { putString(it.first, it.second) } }.build(),
        emptyList(), WorkerParameters.RuntimeExtras(), 0, Executors.newSingleThreadExecutor(),
        WorkManagerTaskExecutor(Executors.newSingleThreadExecutor()), WorkerFactory.getDefaultWorkerFactory(),
        ProgressUpdater { _, _, _ -> SettableFuture.create() }, ForegroundUpdater { _, _, _ -> SettableFuture.create() })).doWork()

    /** J46: the URL is saved under DIR with the extension of its MIME type; the path is the output. */
    @Test
    fun downloadsUrlIntoDir() {
        val cm = context.getSystemService(ConnectivityManager::class.java)
        shadowOf(cm).setNetworkCapabilities(cm.activeNetwork, ShadowNetworkCapabilities.newInstance()
            .also { shadowOf(it).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET) })
        val server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0)
        server.createContext("/a") { it.responseHeaders.add("Content-Type", "image/jpeg"); it.sendResponseHeaders(200, 4); it.responseBody.use { b -> b.write(byteArrayOf(1, 2, 3, 4)) } }
        server.start()
        try {
            val dir = File(context.filesDir, "downloads").path
            val result = work("URL" to "http://127.0.0.1:${server.address.port}/a", "DIR" to dir)
            val file = File((result as ListenableWorker.Result.Success).outputData.getString("PARAM_OUTPUT")!!)
            assertEquals(dir, file.parent)
            assertTrue(file.name.endsWith(".jpg"))
            assertEquals(4L, file.length())
        } finally { server.stop(0) }
    }

    /** J46: without DIR the work fails before fetching anything. */
    @Test
    fun missingInputFails() {
        assertEquals(ListenableWorker.Result.failure(), work("URL" to "http://127.0.0.1:1/"))
    }
}
