/*
 * Background job that downloads the file at the URL input into the DIR directory and returns its
 * path as PARAM_OUTPUT. doWork reads the inputs, fetches the body through the image loader and
 * hands it to saveResponseBody. saveResponseBody picks an extension from the MIME type and streams
 * the bytes into a file named by timestamp. A missing input, an empty body or any exception ends
 * in Result.failure().
 */
package com.design.studio.worker

import android.content.Context
import android.webkit.MimeTypeMap
import androidx.work.Worker
import androidx.work.WorkerParameters
import androidx.work.workDataOf
import com.design.studio.model.Download
import java.io.BufferedInputStream
import java.io.File
import java.io.FileOutputStream
import java.io.InputStream
import java.io.OutputStream
import kotlin.math.pow
import kotlin.math.roundToInt
import network.IImageLoader
import extensions.createFile
import extensions.getDirectory
import okhttp3.ResponseBody
import okhttp3.MediaType

class DownloadWorker(val context: Context, params: WorkerParameters) :
    Worker(context, params) {

    private var totalSizeMb = 0
    private lateinit var url : String
    private lateinit var outputDir : String

    override fun doWork(): Result {

        url = inputData.getString("URL") ?: return Result.failure()
        outputDir = inputData.getString("DIR") ?: return Result.failure()

        return try {
            val response = IImageLoader.getInstance(context)[url].execute().body ?: return Result.failure()
            // use closes the response body whether or not saving throws.
            val outputFile = response.use { saveResponseBody(it) }
            val outputData = workDataOf("PARAM_OUTPUT" to outputFile?.absolutePath)
            Result.success(outputData)
        } catch (e: Exception) {
            Result.failure()
        }
    }

    private fun saveResponseBody(response: ResponseBody): File? {
        val mimeType: MediaType? = response.contentType()
        var type = "png"

        if (mimeType != null) {
            val mime = mimeType.type + "/${mimeType.subtype}"
            // Falls back to png when there is no content type or when the MIME type has no known
            // extension.
            type = MimeTypeMap.getSingleton().getExtensionFromMimeType(mime) ?: "png"
        }

        var count: Int
        val data = ByteArray(4 * 1024)
        val fileSize = response.contentLength()
        val bis: InputStream = BufferedInputStream(response.source().inputStream(), 8 * 1024)
        val dir = getDirectory(outputDir)
        val file = dir?.let { createFile(it, "${System.currentTimeMillis()}.${type}", true) }
        val output: OutputStream = FileOutputStream(file)
        try {
            var total: Long = 0
            val startTime = System.currentTimeMillis()
            var timeCount = 1
            while (bis.read(data).also {
                    count = it
                } != -1) {

                total += count.toLong()
                // contentLength is -1 when the size is unknown, which yields a total of 0 MB and a
                // progress of 0.
                totalSizeMb = (fileSize / (1024.0.pow(2.0))).toInt()
                val current = (total / (1024.0.pow(2.0))).roundToInt()
                // For example, 512 KB read out of a 2 MB file gives 524288 * 100 / 2097152 = 25.
                val progress = if (fileSize > 0) (total * 100 / fileSize).toInt() else 0
                val currentTime = System.currentTimeMillis() - startTime

                val download = Download().apply {
                    totalFileSize = totalSizeMb
                }

                // The threshold rises by one second on each hit, so size and progress are filled
                // in on at most one read per elapsed second.
                if (currentTime > 1000 * timeCount) {
                    download.currentFileSize = current
                    download.progress = progress
                    timeCount++
                }

                output.write(data, 0, count)
            }

            output.flush()
        } finally {
            output.close()
            bis.close()
        }

        return file
    }

    companion object {
        val registry = mutableMapOf<Any, Any>()
    }
}
