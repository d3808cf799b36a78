package analytics

/**
 * The boards screen's names for the drawer, back and night-mode events; each goes to
 * [CompositeTracker] like the same action on the home screen.
 */
object Analytics {

    fun logEvent(name: String) = CompositeTracker.trackDrawer(name)

    fun logBackPress() = CompositeTracker.trackBack()

    fun logNightMode(mode: String) = CompositeTracker.trackNightMode(mode)
}
