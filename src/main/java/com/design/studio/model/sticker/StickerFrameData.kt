/*
 * Defines a sticker that holds a StockFrame in addition to the position, size, styling and flag
 * fields it passes on to the StickerData constructor. Gson uses the SerializedName keys on each
 * constructor property to map it to and from JSON. For Parcelable, writeToParcel writes every
 * field in a fixed order and the Parcel constructor reads them back in that same order, so the two
 * must change together. Drawing and recoloring are handed straight to the frame.
 */
package com.design.studio.model.sticker

import kotlinx.parcelize.parcelableCreator
import android.content.Context
import android.os.Parcel
import android.os.Parcelable
import android.widget.ImageView
import com.design.studio.model.Shadow
import com.design.studio.model.Texture
import com.design.studio.model.sticker.StickerData.Axis
import com.design.studio.ui.content.frame.model.entity.StockFrame
import com.google.gson.annotations.SerializedName
import adapters.BindingAdapters

/**
 * Width, height and frame have no defaults, so callers must supply them, while isLocked starts as
 * true and backgroundColor starts as a one-element list.
 */
class StickerFrameData(

    @SerializedName("stickerId")
    override var id: Int = 0,

    @SerializedName("x")
    override var x: Float = 0f,

    @SerializedName("y")
    override var y: Float = 0f,

    @SerializedName("_name")
    override var _name: String? = null,

    @SerializedName("width")
    override var width: Float,

    @SerializedName("height")
    override var height: Float,

    @SerializedName("rotation")
    override var rotation: Float = 0f,

    @SerializedName("scale")
    override var scale: Float = 1.0f,

    @SerializedName("backgroundPath")
    override var backgroundPath: String? = null,

    @SerializedName("backgroundColor")
    override var backgroundColor: ArrayList<Int> = arrayListOf(BindingAdapters.parseColor("#00000000")),

    @SerializedName("outerShadow")
    override var outerShadow: Shadow? = null,

    @SerializedName("isVisible")
    override var isVisible: Boolean = true,

    @SerializedName("isLocked")
    override var isLocked: Boolean = true,

    @SerializedName("opacity")
    override var opacity: Int = 100,

    @SerializedName("texture")
    override var texture: Texture? = null,

    @SerializedName("verticalFlip")
    override var isVerticalFlip: Boolean = false,

    @SerializedName("horizontalFlip")
    override var isHorizontalFlip: Boolean = false,

    @SerializedName("skew")
    override var skew: Axis? = Axis.DEFAULT,

    @SerializedName("axisRotation")
    override var axisRotation: Axis? = Axis.DEFAULT,

    @SerializedName("frame")
    var frame: StockFrame

) : StickerData(
    id,
    x,
    y,
    _name,
    width,
    height,
    rotation,
    scale,
    backgroundPath,
    backgroundColor,
    outerShadow,
    isVisible,
    isLocked,
    opacity,
    texture,
    isVerticalFlip,
    isHorizontalFlip,
    skew,
    axisRotation
) {

    override val name: String
        get() {
            // An unset or blank name falls back to a label, so null or "" gives "Frame" and
            // "Border" gives "Border".
            return if (_name.isNullOrEmpty()) "Frame" else _name!!
        }

    fun render(context: Context, imageView: ImageView) {
        // All drawing is handed to the frame, so the sticker's own fields are not used here.
        frame.renderOriginal(context, imageView)
    }

    fun updateColor(index: Int, color: Int) {
        // The index and color go to the frame unchanged; any range checks are left to it.
        frame.updateColor(index, color)
    }

    // Reads the fields in the same order as writeToParcel writes them;
    // nullable values are preceded by a 0/1 presence flag.
    constructor(parcel: Parcel) : this(
        parcel.readInt(),
        parcel.readFloat(),
        parcel.readFloat(),
        parcel.readString(),
        parcel.readFloat(),
        parcel.readFloat(),
        parcel.readFloat(),
        parcel.readFloat(),
        parcel.readString(),
        arrayListOf<Int>().apply {
            // The first int is the list length written by writeToParcel, so a stored list [c1, c2]
            // arrives as 2, c1, c2, and a length of 0 gives an empty list.
            repeat(parcel.readInt()) {
                add(parcel.readInt())
            }
        },
        parcel.readInt().let { if (it == 0) null else parcelableCreator<Shadow>().createFromParcel(parcel) },
        parcel.readInt() != 0,
        parcel.readInt() != 0,
        parcel.readInt(),
        parcel.readInt().let { if (it == 0) null else Texture.CREATOR.createFromParcel(parcel) },
        parcel.readInt() != 0,
        parcel.readInt() != 0,
        parcel.readInt().let { if (it == 0) null else Axis.CREATOR.createFromParcel(parcel) },
        parcel.readInt().let { if (it == 0) null else Axis.CREATOR.createFromParcel(parcel) },
        StockFrame.CREATOR.createFromParcel(parcel)
    )

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt(id)
        out.writeFloat(x)
        out.writeFloat(y)
        out.writeString(_name)
        out.writeFloat(width)
        out.writeFloat(height)
        out.writeFloat(rotation)
        out.writeFloat(scale)
        out.writeString(backgroundPath)
        // Writing the size before the elements lets the reader know how many ints belong to the
        // list before the next field starts.
        out.writeInt(backgroundColor.size)
        backgroundColor.forEach(out::writeInt)
        // A 0 or 1 flag comes before each nullable object, so the reader calls the Shadow creator
        // only when 1 was written.
        if (outerShadow == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            outerShadow!!.writeToParcel(out, flags)
        }
        // Booleans are stored as 1 or 0 and read back with a != 0 test.
        out.writeInt(if (isVisible) 1 else 0)
        out.writeInt(if (isLocked) 1 else 0)
        out.writeInt(opacity)
        if (texture == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            texture!!.writeToParcel(out, flags)
        }
        out.writeInt(if (isVerticalFlip) 1 else 0)
        out.writeInt(if (isHorizontalFlip) 1 else 0)
        if (skew == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            skew!!.writeToParcel(out, flags)
        }
        if (axisRotation == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            axisRotation!!.writeToParcel(out, flags)
        }
        // The frame is written last with no presence flag, so it must not be null, and the reader
        // takes the rest of the parcel as the StockFrame.
        frame.writeToParcel(out, flags)
    }

    // Android's Parcelable lookup uses this CREATOR to rebuild instances, and newArray returns an
    // array filled with nulls.
    companion object CREATOR : Parcelable.Creator<StickerFrameData> {
        override fun createFromParcel(parcel: Parcel): StickerFrameData {
            return StickerFrameData(parcel)
        }

        override fun newArray(size: Int): Array<StickerFrameData?> {
            return arrayOfNulls(size)
        }
    }
}
