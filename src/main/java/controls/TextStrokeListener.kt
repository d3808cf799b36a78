package controls

import com.design.studio.model.Shadow
import listeners.ShadowChangeListener

/** The shadow panel's listener, answered by setting the outer shadow of the selected text. */
interface TextStrokeListener : ShadowChangeListener {
    fun setTextShadow(shadow: Shadow)

    override fun onShadowChanged(shadow: Shadow) = setTextShadow(shadow)
}
