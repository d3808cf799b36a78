package com.design.studio.model

import android.os.Parcel
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
class ExportSizeTest {

    /** 1440x2016 reduces to 5:7, an invitation, so a frame fits it. */
    @Test
    fun invitationRatioAllowsFrames() {
        val size = ExportSize(1440f, 2016f, "Card")
        assertEquals("5:7", size.ratio)
        assertTrue(size.isInvitation)
        assertFalse(size.isPoster)
        assertTrue(size.isFrameAvailable)
    }

    /** 18x24 in is a 3:4 poster; 1920x1080 is none of square, poster or invitation. */
    @Test
    fun posterRatioSizeAndNoFrameForWide() {
        assertEquals(3f to 4f, ExportSize.POSTER.ratioSize)
        assertTrue(ExportSize.POSTER.isPoster)
        assertFalse(ExportSize(1920f, 1080f).isFrameAvailable)
    }

    /** Sizes print without ".0" when whole, with their decimal otherwise. */
    @Test
    fun widthRoundedDropsWholeDecimal() {
        assertEquals("1080", ExportSize.DEFAULT.widthRounded)
        assertEquals("8.5", ExportSize(8.5f, 11f, unit = "in").widthRounded)
    }

    /** A picked size becomes a new board titled after it. */
    @Test
    fun toBoardCarriesNameAndSize() {
        val size = ExportSize(1080f, 1920f, "Story")
        val board = size.toBoard()
        assertEquals("Story", board.title)
        assertSame(size, board.exportSize)
        assertEquals(0L, board.id)
    }

    /** The size travels between screens as a parcel (EXPORT_SIZE, BOARD_EXPORT_SIZE). */
    @Test
    fun parcelRoundTrip() {
        val size = ExportSize(18f, 24f, "Poster", "poster", "in", true, listOf("print"), "Print", arrayListOf("#123456"))
        val parcel = Parcel.obtain()
        size.writeToParcel(parcel, 0)
        parcel.setDataPosition(0)
        assertEquals(size, ExportSize.CREATOR.createFromParcel(parcel))
        parcel.recycle()
    }
}
