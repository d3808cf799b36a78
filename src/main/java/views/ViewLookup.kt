package views

import android.view.View

/** View lookup for the bindings; see [ViewFinder.findChildViewById]. */
object ViewLookup {

    /** The view with [id] among [rootView]'s children and their descendants, or null. */
    @JvmStatic
    fun findChildById(id: Int, rootView: View?): View? = ViewFinder.findChildViewById(id, rootView)
}
