/*
 * Gson type token used when writing the fetched category list to JSON.
 */
package app.image.category

import com.design.studio.model.ImageCategory
import com.google.gson.reflect.TypeToken

class ImageCategoryListToken : TypeToken<List<ImageCategory>>()
