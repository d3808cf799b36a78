/*
 * Gson type token for reading the cached JSON list of image categories.
 */
package app.image.category

import com.design.studio.model.ImageCategory
import com.google.gson.reflect.TypeToken

class CachedImageCategoryListToken : TypeToken<List<ImageCategory>>()
