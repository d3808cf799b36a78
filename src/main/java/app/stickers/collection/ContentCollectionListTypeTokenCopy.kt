/*
 * A second Gson type token with the same List<ContentCollection> type, usable wherever a runtime
 * generic type is required.
 */
package app.stickers.collection

import com.design.studio.ui.editor.common.model.entity.ContentCollection
import com.google.gson.reflect.TypeToken

class ContentCollectionListTypeTokenCopy : TypeToken<List<ContentCollection>>()
