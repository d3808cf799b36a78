package app.stickers.collection

import com.design.studio.ui.editor.common.model.entity.ContentCollection
import vf.a_2

/**
 * Its superclass type argument, List<ContentCollection>, stays readable at runtime through
 * reflection.
 */
class ContentCollectionListTypeToken : a_2<List<ContentCollection>>()
