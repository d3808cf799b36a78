package effects

import android.view.View

/** The view whose alpha an animation drives. */
class AlphaHolder(val view: View)
