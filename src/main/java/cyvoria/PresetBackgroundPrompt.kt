/*
 * Handles a yes/no answer on whether a background is available for the chosen preset size, then
 * opens the editor. With true it first opens the stock background picker and passes the picked
 * background to the editor; with false the editor opens with no background. activity.exportSize
 * must be non-null at each read.
 */
package cyvoria

import android.app.Activity
import android.content.Intent
import com.design.studio.ui.boards.presets.PresetsActivity
import com.design.studio.ui.editor.background.stock.view.StockBackgroundActivity

class PresetBackgroundPrompt(private val activity: PresetsActivity) : Function1<Boolean, Unit> {
    override fun invoke(hasBackground: Boolean) {
        activity.hideProgress()
        if (hasBackground) {
            val exportSize = activity.exportSize!!
            val intent = Intent(activity, StockBackgroundActivity::class.java)
            intent.putExtra("EXPORT_SIZE", exportSize)
            intent.putExtra("FROM_PRESET", true)
            activity.launchForResult(intent) { result ->
                if (result.resultCode == Activity.RESULT_OK) {
                    val background = StockBackgroundActivity.IntentExtras.getBackground(result.data)
                    val size = activity.exportSize!!
                    activity.launchEditor(size, background)
                }
            }
        } else {
            val size = activity.exportSize!!
            activity.launchEditor(size, null)
        }
    }
}
