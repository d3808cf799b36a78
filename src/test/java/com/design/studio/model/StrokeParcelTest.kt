/*
 * Writes a Stroke into a Parcel, rewinds it and reads it back through CREATOR. Equality holds only
 * if the read order matches the write order.
 */
package com.design.studio.model

import android.graphics.Paint
import android.os.Parcel
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
class StrokeParcelTest {

    @Test
    fun strokeSurvivesParcelInWriteOrder() {
        // Each field gets a distinct, non-default value, so a swapped or dropped field breaks
        // equality.
        val stroke = Stroke(width = 7, color = 0xFF112233.toInt(), join = Paint.Join.ROUND, miter = 2.5f)
        val parcel = Parcel.obtain()
        stroke.writeToParcel(parcel, 0)
        parcel.setDataPosition(0)
        assertEquals(stroke, Stroke.CREATOR.createFromParcel(parcel))
        parcel.recycle()
    }
}
