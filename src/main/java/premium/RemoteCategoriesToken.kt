package premium

import com.design.studio.model.ImageCategory
import com.google.gson.reflect.TypeToken

/**
 * List type of the "search_image_categories" Remote Config JSON.
 */
class RemoteCategoriesToken : TypeToken<List<ImageCategory>>()
