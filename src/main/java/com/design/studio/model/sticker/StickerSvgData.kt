/*
 * Models one sticker layer drawn from a stock SVG sticker: its position, size, transforms, colors
 * and effects, plus the stock sticker it shows. The Gson field names shape its JSON form, and it
 * also travels between Android components as a Parcelable. All shared layer fields are forwarded
 * to StickerData, while the stock sticker is kept here and handles rendering and recoloring.
 * writeToParcel flattens the fields in a fixed order and CREATOR reads them back in that same
 * order, so any field added to one must be added to the other at the same position.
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
import com.design.studio.ui.content.sticker.model.entity.StockSticker
import com.google.gson.annotations.SerializedName
import com.logo.maker.studio.R
import utils.DIP

/**
 * Every shared property is declared as an override and also passed up to StickerData, so both hold
 * the same starting values; only sticker is unique to this class and has no default.
 */
class StickerSvgData(
    @SerializedName("stickerId")
    override var id: Int = 0,

    @SerializedName("x")
    override var x: Float = 0f,

    @SerializedName("y")
    override var y: Float = 0f,

    @SerializedName("_name")
    override var _name: String? = null,

    @SerializedName("width")
    override var width: Float = DEFAULT_WIDTH,

    @SerializedName("height")
    override var height: Float = DEFAULT_HEIGHT,

    @SerializedName("rotation")
    override var rotation: Float = 0f,

    @SerializedName("scale")
    override var scale: Float = 1f,

    @SerializedName("backgroundPath")
    override var backgroundPath: String? = null,

    @SerializedName("backgroundColor")
    override var backgroundColor: ArrayList<Int> = arrayListOf(DIP.parseColor("#00000000")),

    @SerializedName("outerShadow")
    override var outerShadow: Shadow? = null,

    @SerializedName("isVisible")
    override var isVisible: Boolean = true,

    @SerializedName("isLocked")
    override var isLocked: Boolean = false,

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

    @SerializedName("sticker")
    val sticker: StockSticker,

) : StickerData(
    id = id,
    _name = _name,
    width = width,
    height = height,
    rotation = rotation,
    x = x,
    y = y,
    backgroundColor = backgroundColor,
    outerShadow = outerShadow,
    isVisible = isVisible,
    isLocked = isLocked,
    opacity = opacity,
    texture = texture,
    scale = scale,
    backgroundPath = backgroundPath,
    isVerticalFlip = isVerticalFlip,
    isHorizontalFlip = isHorizontalFlip,
    skew = skew,
    axisRotation = axisRotation
) {
    // Builds a copy of another layer. skew, axisRotation and sticker are passed through the Axis
    // and StockSticker constructors, and a null skew or axis rotation becomes a copy of
    // Axis.DEFAULT. backgroundColor, outerShadow and texture are passed as the same references, so
    // the copy shares them with the source.
    constructor(data: StickerSvgData) : this(
        id = data.id,
        x = data.x,
        y = data.y,
        _name = data._name,
        width = data.width,
        height = data.height,
        rotation = data.rotation,
        opacity = data.opacity,
        backgroundPath = data.backgroundPath,
        backgroundColor = data.backgroundColor,
        outerShadow = data.outerShadow,
        isVisible = data.isVisible,
        isLocked = data.isLocked,
        texture = data.texture,
        scale = data.scale,
        isVerticalFlip = data.isVerticalFlip,
        isHorizontalFlip = data.isHorizontalFlip,
        skew = Axis(data.skew ?: Axis.DEFAULT),
        axisRotation = Axis(data.axisRotation ?: Axis.DEFAULT),
        sticker = StockSticker(data.sticker)
    )

    // Falls back to a label built from the id when the stored name is null or empty, e.g. id 7
    // with _name "" gives "Sticker 7".
    override val name: String get() {
        return _name?.takeIf { it.isNotEmpty() } ?: ("Sticker " + id)
    }

    // Delegates to the stock sticker, which takes the context and the target view.
    fun renderOriginal(context: Context, imageView: ImageView) {
        sticker.downloadOriginalAndRender(context, imageView)
    }

    // Forwards both colors to the stock sticker, which decides how the recolor is applied.
    fun updateColor(color: Int, originalColor: Int) {
        sticker.updateColor(color, originalColor)
    }

    // The order of writes here is the parcel layout that createFromParcel in CREATOR reads, field
    // for field.
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(id)
        dest.writeFloat(x)
        dest.writeFloat(y)
        dest.writeString(_name)
        dest.writeFloat(width)
        dest.writeFloat(height)
        dest.writeFloat(rotation)
        dest.writeFloat(scale)
        dest.writeString(backgroundPath)
        // The list length goes first so the reader knows how many ints follow, e.g. two colors
        // write 2 and then both values.
        dest.writeInt(backgroundColor.size)
        backgroundColor.forEach { dest.writeInt(it) }
        // Nullable objects get a 1 or 0 marker before their data, so the reader can tell an absent
        // shadow from the start of the next field.
        outerShadow?.let {
            dest.writeInt(1)
            it.writeToParcel(dest, flags)
        } ?: run {
            dest.writeInt(0)
        }
        dest.writeInt(if (isVisible) 1 else 0)
        dest.writeInt(if (isLocked) 1 else 0)
        dest.writeInt(opacity)

        texture?.let {
            dest.writeInt(1)
            it.writeToParcel(dest, flags)
        } ?: run {
            dest.writeInt(0)
        }

        // Booleans are stored as ints, 1 for true and 0 for false.
        dest.writeInt(if (isVerticalFlip) 1 else 0)
        dest.writeInt(if (isHorizontalFlip) 1 else 0)

        skew?.let {
            dest.writeInt(1)
            it.writeToParcel(dest, flags)
        } ?: run {
            dest.writeInt(0)
        }

        axisRotation?.let {
            dest.writeInt(1)
            it.writeToParcel(dest, flags)
        } ?: run {
            dest.writeInt(0)
        }

        // The sticker has no marker because it is non-null and is always written last.
        sticker.writeToParcel(dest, flags)
    }

    companion object {
        /**
         * Fallback size, 220 dp converted to pixels by DIP, used as the constructor default for
         * width and height.
         */
        private val DEFAULT_WIDTH = DIP.dipToPx(220f).toFloat()
        private val DEFAULT_HEIGHT = DIP.dipToPx(220f).toFloat()

        /**
         * Reads the sticker size dimension from resources and uses the 220 dp fallback only when
         * resources is null; width and height read the same dimension.
         */
        fun defaultHeight(context: Context): Float {
            return context.resources?.getDimension(R.dimen.default_sticker_size)
                ?: DEFAULT_WIDTH
        }

        fun defaultWidth(context: Context): Float {
            return context.resources?.getDimension(R.dimen.default_sticker_size)
                ?: DEFAULT_WIDTH
        }

        /**
         * Rebuilds a layer from a parcel written by writeToParcel.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<StickerSvgData> = object : Parcelable.Creator<StickerSvgData> {
            override fun createFromParcel(source: Parcel): StickerSvgData {
                val id = source.readInt()
                val x = source.readFloat()
                val y = source.readFloat()
                val _name = source.readString()
                val width = source.readFloat()
                val height = source.readFloat()
                val rotation = source.readFloat()
                val scale = source.readFloat()
                val backgroundPath = source.readString()
                // A count of zero yields an empty list, not the transparent default that the
                // constructor would use.
                val colorSize = source.readInt()
                val backgroundColor = arrayListOf<Int>()
                repeat(colorSize) {
                    backgroundColor.add(source.readInt())
                }

                // A marker of 0 means the object was null when written, so no object data is read
                // for it.
                val outerShadow = if (source.readInt() == 0) null else parcelableCreator<Shadow>().createFromParcel(source)
                val visible = source.readInt() != 0
                val locked = source.readInt() != 0
                val opacity = source.readInt()
                val texture = if (source.readInt() == 0) null else Texture.CREATOR.createFromParcel(source)
                val isVerticalFlip = source.readInt() != 0
                val isHorizontalFlip = source.readInt() != 0
                val skew = if (source.readInt() == 0) null else Axis.CREATOR.createFromParcel(source)
                val axisRotation = if (source.readInt() == 0) null else Axis.CREATOR.createFromParcel(source)
                // Read unconditionally, matching the final unmarked write in writeToParcel.
                val sticker = parcelableCreator<StockSticker>().createFromParcel(source)
                // Arguments are positional, so their order must match the primary constructor's
                // parameter order: scale comes before backgroundPath here, unlike in the parcel.
                return StickerSvgData(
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
                    visible,
                    locked,
                    opacity,
                    texture,
                    isVerticalFlip,
                    isHorizontalFlip,
                    skew,
                    axisRotation,
                    sticker,
                )
            }

            // Part of the Parcelable.Creator contract: returns an array of the requested size with
            // every slot null.
            override fun newArray(size: Int): Array<StickerSvgData?> {
                return arrayOfNulls(size)
            }
        }
    }
}
