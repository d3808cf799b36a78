/*
 * Loads image categories from the repository into the view model, turning the loading flag on
 * before the fetch and off afterwards. A non-empty result gets an "All" entry at the front,
 * followed by an entry named after the network country when one is known. With an empty result,
 * nothing is prepended.
 */
package app.image.category

import android.content.Context
import android.telephony.TelephonyManager
import com.design.studio.model.ImageCategory
import com.design.studio.ui.images.category.ImageCategoryViewModel
import java.util.Locale

class ImageCategoryLoadCoroutine(
    private val model: ImageCategoryViewModel,
    private val context: Context
) {
    suspend fun load() {
        try {
            try {
                this.model.setLoading(true)
                val categories = this.model.repository.getCategories()
                if (categories.isNotEmpty()) {
                    val manager =
                        context.getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager
                    // A null or empty code skips the country entry.
                    val networkCountryIso = manager.networkCountryIso
                    // The ISO code is empty when no mobile network is available
                    val locality = if (!networkCountryIso.isNullOrEmpty()) Locale(
                        "",
                        networkCountryIso
                    ) else null
                    if (locality != null) {
                        val localCategory =
                            ImageCategory(locality.displayCountry, ArrayList())
                        categories.add(0, localCategory)
                    }
                    // This insert happens after the country insert, so "All" ends up first and the
                    // country second, ahead of the fetched categories.
                    categories.add(0, ImageCategory("All", ArrayList()))
                }
                // An empty list is published as well, so observers always receive a value on
                // success.
                this.model.mutableCategories.value = categories
            } catch (e: Exception) {
                // Failures are handed to the view model instead of propagating to the caller.
                this.model.postError(e)
            }
        } finally {
            // Runs on success and on failure, so the job reference and the loading flag are always
            // reset.
            this.model.job = null
            this.model.setLoading(false)
        }
    }
}
