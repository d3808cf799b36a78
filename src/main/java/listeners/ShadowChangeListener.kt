package listeners

import com.design.studio.model.Shadow

/**
 * Receives the text shadow each time the shadow panel changes it.
 */
interface ShadowChangeListener {
    fun onShadowChanged(shadow: Shadow)
}
