/*
 * Inflates each layout that DataBinderMapperImpl lists into a fresh FrameLayout, using an
 * AppCompat activity's inflater. Each failure, thrown or a null binding, is collected with the
 * layout's name. A single assertion at the end then reports every broken layout at once.
 */
package com.design.studio

import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import com.logo.maker.studio.R
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Robolectric

@RunWith(RobolectricTestRunner::class)
class DataBindingLayoutsTest {

    /** Every layout that DataBinderMapperImpl maps inflates, in an AppCompat screen, through DataBindingUtil into its binding. */
    @Test
    fun everyMappedLayoutInflatesIntoItsBinding() {
        // Using the activity's own inflater means views inflate with that context, so AppCompat
        // widgets and AppTheme attributes resolve.
        val context = Robolectric.buildActivity(AppCompatActivity::class.java).create().get().apply { setTheme(R.style.AppTheme) }
        val inflater = context.layoutInflater
        val problems = mutableListOf<String>()
        val ids = DataBinderMapperImpl.layoutIds
        // The ids are walked by position: keyAt gives the layout resource id at each index.
        for (i in 0 until ids.size()) {
            val layoutId = ids.keyAt(i)
            val name = context.resources.getResourceEntryName(layoutId)
            val parent = FrameLayout(context)
            // Reads up to the root start tag. A merge root has no view of its own, so it must be
            // attached to the parent; attachToParent is true only in that case.
            val merge = context.resources.getLayout(layoutId).let { parser ->
                while (parser.next() != org.xmlpull.v1.XmlPullParser.START_TAG) Unit
                parser.name == "merge"
            }
            // runCatching keeps one failing layout from ending the loop.
            val result = runCatching { DataBindingUtil.inflate<ViewDataBinding>(inflater, layoutId, parent, merge) }
            val binding = result.getOrNull()
            if (binding == null) { problems += "$name: ${result.exceptionOrNull() ?: "no binding"}"; continue }
        }
        // Comparing against an empty list makes a failure print every collected problem.
        assertEquals(emptyList<String>(), problems)
    }
}
