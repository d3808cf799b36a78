package board

import androidx.core.view.isInvisible
import app.binding2.BoardViewBinding

/**
 * Run shortly after the eyedropper opens, once the colour picker has laid out the board snapshot
 * it was given: shows the picker's selector again, which was hidden while the snapshot was
 * swapped in.
 */
class DropEyeCallback(private val binding: BoardViewBinding) : () -> Unit {

    override fun invoke() {
        // The eyedropper may have been closed during the delay.
        if (binding.dropEyeLayout.visibility != android.view.View.VISIBLE) return
        binding.colorPickerView.selector.isInvisible = false
    }
}
