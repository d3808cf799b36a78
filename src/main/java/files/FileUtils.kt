package files

import java.io.File
import java.io.IOException

object FileUtils {

    /**
     * Throws IOException unless [file] is an existing, readable, non-empty file, so a missing or
     * half-written download is reported as a read error.
     */
    @JvmStatic
    @Throws(IOException::class)
    fun checkFile(file: File) {
        if (!file.isFile || !file.canRead()) throw IOException("File not found: ${file.absolutePath}")
        if (file.length() == 0L) throw IOException("File is empty: ${file.absolutePath}")
    }
}
