package com.design.studio.ui.template

import android.content.Context
import com.design.studio.model.Board
import com.design.studio.model.sticker.StickerLogoData
import com.design.studio.persistence.gson.GsonHelper
import com.design.studio.ui.content.logo.model.entity.StockLogo

/**
 * Reads the preset boards stored as JSON files under [assetFolderPath] in the app's assets, in
 * file-name order, and puts [logo] into each of their logo stickers. A file that can't be read is
 * skipped.
 */
class PresetTemplatesLoader(private val assetFolderPath: String, private val logo: StockLogo) {

    fun load(context: Context): ArrayList<Board> {
        val boards = ArrayList<Board>()
        val names = context.assets.list(assetFolderPath)?.sorted() ?: return boards
        for (name in names.filter { it.endsWith(".json") }) {
            val board = try {
                context.assets.open("$assetFolderPath/$name").bufferedReader().use {
                    GsonHelper.getGson().fromJson(it, Board::class.java)
                }
            } catch (e: Exception) {
                null
            } ?: continue
            board.stickers.filterIsInstance<StickerLogoData>().forEach { it.logo = StockLogo(logo) }
            boards.add(board)
        }
        return boards
    }
}
