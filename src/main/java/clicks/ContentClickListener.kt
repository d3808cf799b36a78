package clicks

import android.content.Context
import android.view.View
import app.stickers.collection.DownloadableContentAdapter
import com.design.studio.ui.content.common.entity.DownloadableContent

/**
 * Click on a cell of a content grid: passes the cell's content and position, fixed at bind time,
 * to the adapter's click listener, which decides about locks and delivery.
 */
class ContentClickListener<C : DownloadableContent>(
    private val position: Int,
    private val kind: Int,
    private val content: C,
    private val context: Context,
    private val adapter: DownloadableContentAdapter<C>
) : View.OnClickListener {

    override fun onClick(view: View) {
        adapter.clickListener(content, position)
    }
}
