package controls

import com.design.studio.model.Colorx
import com.design.studio.model.google.FontGoogle
import listeners.FontListener

/** The board's side of the text style tools: case, gravity, font and colour of the text. */
interface TextStyleListener : FontListener {
    fun setTextCase2(case: Int)
    fun setTextGravity(gravity: Int)
    fun setTextFont(font: FontGoogle)
    fun setTextColor(color: Colorx)

    override fun onFontSelected(font: FontGoogle) = setTextFont(font)
}
