/*
 * Builds the list of stock frames for one collection and export size on the IO dispatcher and
 * posts it to the view model's frames live data, with each entry named by its number within the
 * collection.
 */
package frames

import com.design.studio.model.ExportSize
import com.design.studio.ui.content.frame.model.entity.StockFrame
import com.design.studio.ui.content.frame.viewmodel.FramesViewModel
import com.design.studio.ui.editor.common.model.entity.ContentCollection
import com.design.studio.ui.editor.common.model.entity.ContentType
import helpers.AdsHelper
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class FramesLoader(
    private val viewModel: FramesViewModel,
    private val collection: ContentCollection,
    private val exportSize: ExportSize
)
{
    suspend fun load() {
        withContext(Dispatchers.IO) {
            // If no type has been selected yet, image frames are built.
            val contentType = viewModel.liveSelectedType.value ?: ContentType.IMAGE
            val items = ArrayList<StockFrame>()
            // The collection's vector or image count sets how many entries are made, and a count
            // of zero posts an empty list.
            val count = if (contentType == ContentType.VECTOR) collection.vectors else collection.images
            AdsHelper.traceOn("getFrames(${collection.getFirebaseFolder()})", this)

            // Names start at 1, so a count of 3 gives the names "1", "2" and "3".
            repeat(count) {
                items.add(
                    StockFrame(
                        collectionTitle = collection.title,
                        collectionFolder = collection.getFirebaseFolder(),
                        name = (it + 1).toString(),
                        type = contentType.id,
                        ratio = exportSize.ratioDimension
                    )
                )
            }

            viewModel.frames.postValue(items)
        }
    }
}
