package app.stickers.collection

import com.design.studio.ui.editor.common.model.entity.ContentCollection
import vf.a_2

/**
 * Same superclass type argument as ContentCollectionListTypeToken, readable at runtime through
 * reflection.
 */
class ContentCollectionListTypeTokenCopy : a_2<List<ContentCollection>>()
