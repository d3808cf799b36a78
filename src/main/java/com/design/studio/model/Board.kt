package com.design.studio.model

import android.os.Parcel
import android.os.Parcelable
import com.design.studio.model.sticker.StickerData
import com.design.studio.model.sticker.StickerFrameData
import com.design.studio.ui.editor.background.stock.model.entity.StockBackground
import com.google.gson.annotations.SerializedName

/**
 * A [Board] contain detail the background and stickers for design
 *
 * @param id board id
 * @param title board title
 * @param exportSize board export size
 * @param width board geometry width
 * @param height board geometry height
 * @param thumbPath path of board thumb
 * @param backgroundColor [GradientDrawable] support for [Colorx] with [GradientDrawable
 * .GradientType]
 * @param backgroundImagePath board background is a image
 * @param stockBackground included for background replace
 * @param isCompleted board is completed
 * @param stickers board stickers drawing with this childs of board
 */
data class Board(
    @SerializedName("id") var id: Long = 0L,
    @SerializedName("title") var title: String = "",
    @SerializedName("exportSize") var exportSize: ExportSize = ExportSize(),
    @SerializedName("width") var width: Int = 0,
    @SerializedName("height") var height: Int = 0,
    @SerializedName("thumbPath") var thumbPath: String? = null,
    @SerializedName("backgroundColor")
    var backgroundColor: Colorx = Colorx.TRANSPARENT,
    @SerializedName("backgroundImagePath") var backgroundImagePath: String? = null,
    @SerializedName("stockBackground") var stockBackground: StockBackground? = null,
    @SerializedName("isCompleted") var isCompleted: Boolean = false,
    @SerializedName("stickers") var stickers: MutableList<StickerData> = mutableListOf(),
    @SerializedName("createdAt") var createdAt: Long = System.currentTimeMillis(),
    @SerializedName("updatedAt") var updatedAt: Long = 0L,
    @SerializedName("contentCategory") var contentCategory: String? = null,
) : Parcelable {
    /**
     * Declared in the body, so copy(), equals and the parcel format all leave this counter out. A
     * board rebuilt from a parcel starts it at 0 again.
     */
    private var genStickerId = 0

    companion object {
        /**
         * One shared instance with mutable fields, so changes made to it are seen by every user of
         * DEFAULT.
         */
        @JvmStatic
        val DEFAULT = Board(title = "Default", exportSize = ExportSize.DEFAULT)

        @JvmField
        val CREATOR: Parcelable.Creator<Board> = object : Parcelable.Creator<Board> {
            // Reads fields in exactly the order writeToParcel writes them. Changing either side
            // alone corrupts every later field.
            override fun createFromParcel(parcel: Parcel) = Board(
                id = parcel.readLong(),
                title = parcel.readString()!!,
                exportSize = ExportSize.CREATOR.createFromParcel(parcel),
                width = parcel.readInt(),
                height = parcel.readInt(),
                thumbPath = parcel.readString(),
                backgroundColor = Colorx.CREATOR.createFromParcel(parcel),
                backgroundImagePath = parcel.readString(),
                stockBackground = if (parcel.readInt() == 0) {
                    null
                } else {
                    StockBackground.CREATOR.createFromParcel(parcel)
                },
                isCompleted = (parcel.readInt() != 0),
                stickers = arrayListOf<StickerData?>().apply {
                    // The count comes first, then one parcelable per sticker. A null entry would
                    // pass the unchecked cast unnoticed.
                    repeat(parcel.readInt()) {
                        add(
                            parcel.readParcelable(
                                Board::class.java.classLoader
                            )
                        )
                    }
                } as MutableList<StickerData>,
                createdAt = parcel.readLong(),
                updatedAt = parcel.readLong(),
                contentCategory = parcel.readString(),
            )

            override fun newArray(size: Int): Array<Board?> {
                return arrayOfNulls(size)
            }
        }
    }

    fun addStickerProps(data: StickerData) {
        // An id of 0 means unassigned and takes the next counter value. A larger incoming id raises
        // the counter.
        // A board read back from a draft or a template starts its counter at 0: it first passes
        // the ids its stickers already hold.
        stickers.forEach { if (it.id > genStickerId) genStickerId = it.id }
        if (data.id == 0) {
            data.id = ++genStickerId
        } else if (data.id > genStickerId) {
            genStickerId = data.id
        }
        // Finds the first frame only, or stays -1 when the board has no frame.
        var index = -1
        for (i in 0 until stickers.size) {
            if (stickers[i] is StickerFrameData) {
                index = i
                break
            }
        }
        // A new frame takes the place of the existing frame, other stickers are appended
        if (data is StickerFrameData && index >= 0) {
            // The new frame keeps the old one's list position and therefore its drawing order.
            stickers.removeAt(index)
            stickers.add(index, data)
        } else {
            stickers.add(data)
        }
    }

    fun removeStickerProps(data: StickerData) {
        stickers.remove(data)
    }

    /**
     * When ids repeat, this returns the most recently added match. It returns null when none
     * matches.
     */
    fun getStickerProps(stickerId: Int): StickerData? {
        return stickers.findLast { it.id == stickerId }
    }

    fun duplicate(): Board {
        val time = System.currentTimeMillis()
        // copy() is shallow, so the duplicate gets its own stickers list holding the same sticker
        // objects. Id 0 marks it as not yet stored, and a title "Logo" becomes "Logo-<millis>".
        return copy(
            id = 0L,
            title = "$title-$time",
            stickers = stickers.toMutableList(),
            createdAt = time,
            updatedAt = time,
        )
    }

    fun getContentCategoryOrDefault() = contentCategory ?: "Generic"

    /**
     * The name depends only on createdAt, so createdAt 1234 gives "Board1234". A duplicate gets
     * its own folder.
     */
    fun getFolderName(): String {
        return "Board$createdAt"
    }

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.run {
            writeLong(id)
            writeString(title)
            exportSize.writeToParcel(this, flags)
            writeInt(width)
            writeInt(height)
            writeString(thumbPath)
            backgroundColor.writeToParcel(this, flags)
            writeString(backgroundImagePath)
            // A 1/0 flag tells createFromParcel whether a StockBackground follows.
            if (stockBackground == null) {
                writeInt(0)
            } else {
                writeInt(1)
                stockBackground?.writeToParcel(this, flags)
            }
            writeInt(if (isCompleted) 1 else 0)
            writeInt(stickers.size)
            stickers.forEach {
                writeParcelable(it, flags)
            }
            writeLong(createdAt)
            writeLong(updatedAt)
            writeString(contentCategory)
        }
    }
}
