/*
 * Gson type token that keeps the generic List<ContentCollection> type for deserialising collection
 * lists.
 */
package app.stickers.collection

import com.design.studio.ui.editor.common.model.entity.ContentCollection
import com.google.gson.reflect.TypeToken

class ContentCollectionListTypeToken : TypeToken<List<ContentCollection>>()
