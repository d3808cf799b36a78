package controls

import com.design.studio.ui.content.frame.model.entity.StockFrame

/** The frame catalogue's listener, answered by putting the frame on the board (null: none). */
interface FrameDownloadListener : listeners.FrameDownloadListener {
    fun setFrame(frame: StockFrame?)

    override fun returnSelectedFrame(frame: StockFrame?) = setFrame(frame)
}
