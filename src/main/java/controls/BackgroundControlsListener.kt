package controls

import listeners.BackgroundCallback
import listeners.BackgroundSelectionListener

/**
 * What the board hands to the background panels: picked colours and stock backgrounds become the
 * board's background, and the pickers start from the board's current colour.
 */
interface BackgroundControlsListener : BackgroundCallback, BackgroundSelectionListener {
    /** Makes the image file at [path] the board's background. */
    fun onImageSelected(path: String)
}
