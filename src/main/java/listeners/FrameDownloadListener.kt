package listeners

import com.design.studio.ui.content.frame.model.entity.StockFrame

/**
 * Receives the frame picked (and downloaded) in the frame catalogue; null for "no frame".
 */
interface FrameDownloadListener {

    fun returnSelectedFrame(frame: StockFrame?)

    /** The catalogue's name for the same event. */
    fun onFrameDownloaded(frame: StockFrame?) {
        returnSelectedFrame(frame)
    }
}
