/*
 * Checks Board's sticker bookkeeping, its duplicate and folder naming, and its parcel round trip.
 * Each test builds its own Board and stickers, so the tests share no state.
 */
package com.design.studio.model

import android.os.Parcel
import com.design.studio.model.sticker.StickerFrameData
import com.design.studio.model.sticker.StickerTextData
import com.design.studio.ui.content.frame.model.entity.StockFrame
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
class BoardTest {

    /**
     * Each call builds a new frame sticker, so two frames can be told apart by identity.
     */
    private fun frame() = StickerFrameData(width = 100f, height = 100f, frame = StockFrame("Gold", "gold", "1", ratio = "1:1"))

    /** New stickers get distinct ids, are found by id and removed again; an own id is kept. */
    @Test
    fun stickerIdsFindAndRemove() {
        val board = Board(title = "Logo")
        val first = StickerTextData()
        val second = StickerTextData()
        // An explicit id must be kept as given; afterOwn then shows that later assigned ids
        // continue above 40.
        val own = StickerTextData(id = 40)
        val afterOwn = StickerTextData()
        listOf(first, second, own, afterOwn).forEach(board::addStickerProps)
        assertNotEquals(first.id, second.id)
        assertNotEquals(0, first.id)
        assertEquals(40, own.id)
        assertTrue(afterOwn.id > 40)
        assertSame(second, board.getStickerProps(second.id))
        board.removeStickerProps(second)
        assertNull(board.getStickerProps(second.id))
        // Removal keeps the order of the remaining stickers.
        assertEquals(listOf(first, own, afterOwn), board.stickers)
    }

    /** A board holds one frame; a new frame takes the old one's place in the drawing order. */
    @Test
    fun newFrameReplacesOldInPlace() {
        val board = Board()
        val text = StickerTextData()
        val newFrame = frame()
        // The order is old frame, text, new frame. The result puts newFrame at index 0, where the
        // old one stood, and the old frame is gone.
        board.addStickerProps(frame())
        board.addStickerProps(text)
        board.addStickerProps(newFrame)
        assertEquals(listOf(newFrame, text), board.stickers)
    }

    /** A duplicate is unsaved (id 0), retitled with its time and gets its own folder. */
    @Test
    fun duplicateIsNewBoard() {
        val board = Board(id = 9, title = "Logo", createdAt = 1234)
        // The folder name is "Board" followed by createdAt: 1234 gives "Board1234".
        assertEquals("Board1234", board.getFolderName())
        val copy = board.duplicate()
        assertEquals(0L, copy.id)
        // The copy's title is the original title, a dash and the copy's own createdAt.
        assertEquals("Logo-${copy.createdAt}", copy.title)
        assertEquals(copy.createdAt, copy.updatedAt)
        assertEquals("Board${copy.createdAt}", copy.getFolderName())
        // The copy gets a fresh, later timestamp instead of the original's 1234.
        assertTrue(copy.createdAt > 1234)
    }

    /** A board with its size and stickers survives a parcel (EditorActivity extras). */
    @Test
    fun parcelRoundTrip() {
        val board = Board(id = 3, title = "Sale", exportSize = ExportSize.POSTER, width = 540, height = 720,
            thumbPath = "/t.png", isCompleted = true, updatedAt = 77, contentCategory = "Business")
        board.addStickerProps(StickerTextData(id = 5, text = "Hello"))
        val parcel = Parcel.obtain()
        board.writeToParcel(parcel, 0)
        // Rewinds the parcel so reading starts at the first written value.
        parcel.setDataPosition(0)
        val read = Board.CREATOR.createFromParcel(parcel)
        parcel.recycle()
        // Swapping in the read stickers makes every other field count for equality. The sticker is
        // then checked by id and text below.
        assertEquals(board.copy(stickers = read.stickers), read)
        val sticker = read.stickers.single() as StickerTextData
        assertEquals(5, sticker.id)
        assertEquals("Hello", sticker.text)
    }
}
