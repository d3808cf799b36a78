@file:JvmName("Colors")

package extensions

import android.graphics.Color

/** This "#RRGGBB" or "#AARRGGBB" text as a colour int. */
fun String.toColor(): Int = Color.parseColor(this)

/** This "#RRGGBB" or "#AARRGGBB" text as a colour int. */
val String.toColor: Int get() = Color.parseColor(this)

/** This "#RRGGBB" or "#AARRGGBB" text as a colour int. */
fun String.color(): Int = Color.parseColor(this)

/** This "#RRGGBB" or "#AARRGGBB" text as a colour int. */
fun String.parseColor(): Int = Color.parseColor(this)

/** This colour as "#AARRGGBB" text, the form [toColor] reads back. */
fun Int.toHex(): String = String.format("#%08X", this)

/** This colour as "#AARRGGBB" text. */
fun Int.toHexColor(): String = toHex()
