package effects

import android.view.View

/** The view whose scale an animation drives. */
class ScaleHolder(val view: View)
