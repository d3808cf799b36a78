package com.design.studio.ui.boards.presets

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper

@RunWith(RobolectricTestRunner::class)
class PresetsActivityTest {

    /** J10: the size-preset screen opens through the app's graph and lists presets. */
    @Test
    fun opensWithPresets() {
        val activity = Robolectric.buildActivity(PresetsActivity::class.java).setup().get()
        ShadowLooper.idleMainLooper()
        val lists = mutableListOf<RecyclerView>()
        fun collect(v: View) { if (v is RecyclerView) lists += v; if (v is android.view.ViewGroup) for (i in 0 until v.childCount) collect(v.getChildAt(i)) }
        collect(activity.window.decorView)
        assertTrue(lists.any { (it.adapter?.itemCount ?: 0) > 0 })
    }
}
