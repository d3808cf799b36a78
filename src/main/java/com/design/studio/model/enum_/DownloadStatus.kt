package com.design.studio.model.enum_

/**
 * Where the download of a piece of remote content stands. A download starts only from NONE (or
 * from FAILED where the caller allows a retry), so DOWNLOADING keeps a second tap from starting it
 * twice.
 */
enum class DownloadStatus {
    NONE,
    DOWNLOADING,
    COMPLETED,
    FAILED
}
