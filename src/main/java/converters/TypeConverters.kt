package converters

import com.design.studio.persistence.gson.GsonHelper
import com.google.gson.Gson

/** The app's Gson, for turning stored JSON into model objects and back. */
object TypeConverters {

    val gson: Gson get() = GsonHelper.getGson()
}
