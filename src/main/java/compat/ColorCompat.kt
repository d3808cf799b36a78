package compat

import android.content.Context
import androidx.annotation.ColorRes
import androidx.core.content.ContextCompat

/** Colour lookups that follow the context's theme on every API level. */
object ColorCompat {

    /** The colour [resId] for [context]. */
    @JvmStatic
    fun getColor(context: Context, @ColorRes resId: Int): Int = ContextCompat.getColor(context, resId)
}
