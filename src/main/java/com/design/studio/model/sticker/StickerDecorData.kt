/*
 * Models a sticker that shows a stock decor, adding a StockDecor to the layout and style fields it
 * shares with StickerData. Gson maps each field through its SerializedName key, while Android
 * parceling goes through writeToParcel and the nested Creator, which must handle the fields in
 * exactly the same order. Rendering and color changes are passed straight to the decor, and the
 * copy constructor builds fresh Axis and StockDecor objects for the new sticker.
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
import com.design.studio.ui.content.decorator.model.entity.StockDecor
import com.google.gson.annotations.SerializedName
import com.logo.maker.studio.R
import adapters.BindingAdapters

/**
 * Each constructor parameter both overrides a StickerData property and is passed to the
 * StickerData constructor. Only decor has no default, so every instance has a non-null decor.
 */
class StickerDecorData(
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
    override var backgroundColor: ArrayList<Int> = arrayListOf(BindingAdapters.parseColor("#00000000")),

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

    @SerializedName("decor")
    val decor: StockDecor
) : StickerData(
    id, x, y, _name, width, height, rotation, scale,
    backgroundPath, backgroundColor, outerShadow, isVisible,
    isLocked, opacity, texture, isVerticalFlip, isHorizontalFlip,
    skew, axisRotation
) {
    // When _name is null or empty, the name is built from the id, so a sticker with id 7 and no
    // name is shown as "Sticker 7".
    override val name: String get() = if (_name.isNullOrEmpty()) "Sticker $id" else _name!!

    // Drawing the decor into the view is left entirely to the StockDecor.
    fun renderOriginal(context: Context, imageView: ImageView) = decor.downloadOriginalAndRender(context, imageView)

    // Deep-copies the axes and decor by building new Axis and StockDecor objects, and turns a null
    // skew or axisRotation into Axis.DEFAULT. The backgroundColor list, outerShadow and texture
    // are passed as the same references.
    constructor(data: StickerDecorData) : this(
        data.id,
        data.x,
        data.y,
        data._name,
        data.width,
        data.height,
        data.rotation,
        data.scale,
        data.backgroundPath,
        data.backgroundColor,
        data.outerShadow,
        data.isVisible,
        data.isLocked,
        data.opacity,
        data.texture,
        data.isVerticalFlip,
        data.isHorizontalFlip,
        Axis(data.skew ?: Axis.DEFAULT),
        Axis(data.axisRotation ?: Axis.DEFAULT),
        StockDecor(data.decor)
    )

    // Writes fields in the exact order createFromParcel reads them. A field added, removed or
    // reordered here must change there as well, or every later read goes out of step.
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(id)
        parcel.writeFloat(x)
        parcel.writeFloat(y)
        parcel.writeString(_name)
        parcel.writeFloat(width)
        parcel.writeFloat(height)
        parcel.writeFloat(rotation)
        parcel.writeFloat(scale)
        parcel.writeString(backgroundPath)
        // The list length is written first so the reader knows how many ints follow. For example,
        // two colors are written as 2, then the first color, then the second.
        parcel.writeInt(backgroundColor.size)
        backgroundColor.forEach(parcel::writeInt)
        // Each nullable object is written as a presence int, 0 for null and 1 otherwise, followed
        // by the object's own data only when the int is 1.
        if (outerShadow == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            outerShadow?.writeToParcel(parcel, flags)
        }
        // Booleans are written as 1 or 0, and the reader turns them back with != 0.
        parcel.writeInt(if (isVisible) 1 else 0)
        parcel.writeInt(if (isLocked) 1 else 0)
        parcel.writeInt(opacity)
        if (texture == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            texture?.writeToParcel(parcel, flags)
        }
        parcel.writeInt(if (isVerticalFlip) 1 else 0)
        parcel.writeInt(if (isHorizontalFlip) 1 else 0)
        if (skew == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            skew?.writeToParcel(parcel, flags)
        }
        if (axisRotation == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            axisRotation?.writeToParcel(parcel, flags)
        }
        // The decor is written last and with no presence flag, because it can never be null.
        decor.writeToParcel(parcel, flags)
    }

    // Swapping one color value for another is done by the decor.
    fun updateColor(from: Int, to: Int) = decor.updateColor(from, to)

    // Rebuilds a sticker by reading values in the order writeToParcel wrote them.
    class Creator : Parcelable.Creator<StickerDecorData> {
        override fun createFromParcel(parcel: Parcel): StickerDecorData {
            val id = parcel.readInt()
            val x = parcel.readFloat()
            val y = parcel.readFloat()
            val string = parcel.readString()
            val width = parcel.readFloat()
            val height = parcel.readFloat()
            val rotation = parcel.readFloat()
            val scale = parcel.readFloat()
            val backgroundPath = parcel.readString()
            val integer = parcel.readInt()
            // The list is sized to the count read just before, and then filled by reading that
            // many ints.
            val backgroundColor = ArrayList<Int>(integer)
            repeat(integer) {
                backgroundColor += parcel.readInt()
            }
            val outerShadowFlag = parcel.readInt()
            // The Shadow is read only when its presence flag was non-zero. Its creator is looked
            // up through kotlinx.parcelize.
            val outerShadow = if (outerShadowFlag == 0) null else {
                parcelableCreator<Shadow>().createFromParcel(parcel)
            }
            val isVisible = parcel.readInt() != 0
            val isLocked = parcel.readInt() != 0
            val opacity = parcel.readInt()
            val flagTexture = parcel.readInt()
            val texture = if (flagTexture == 0) null else {
                Texture.CREATOR.createFromParcel(parcel)
            }
            val isVerticalFlip = parcel.readInt() != 0
            val isHorizontalFlip = parcel.readInt() != 0

            val flagSkew = parcel.readInt()
            // Here a zero flag gives a null axis, whereas the copy constructor would turn it into
            // Axis.DEFAULT.
            val skew = if (flagSkew == 0) null else Axis.CREATOR.createFromParcel(parcel)
            val flagAxisRotation = parcel.readInt()
            val axisRotation = if (flagAxisRotation == 0) null else  Axis.CREATOR.createFromParcel(parcel)
            // The decor is read with no flag, to match how it is written last.
            val stockDecor = StockDecor.CREATOR.createFromParcel(parcel)
            return StickerDecorData(
                id,
                x,
                y,
                string,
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
                axisRotation,
                stockDecor
            )
        }

        // Required by Parcelable.Creator, it returns an all-null array of the requested size.
        override fun newArray(size: Int): Array<StickerDecorData?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        /**
         * These pixel sizes are computed once from dp values when the companion object is first
         * loaded.
         */
        private val DEFAULT_WIDTH: Float = BindingAdapters.dpToPx(280)
        private val DEFAULT_HEIGHT: Float = BindingAdapters.dpToPx(60)

        @JvmField
        val CREATOR: Parcelable.Creator<StickerDecorData> = Creator()

        /**
         * Uses the dimension resource when the context has resources, and falls back to the fixed
         * default only when resources is null.
         */
        fun defaultWidth(context: Context): Float {
            return context.resources?.getDimension(R.dimen.default_divider_sticker_width) ?: DEFAULT_WIDTH
        }

        fun defaultHeight(context: Context): Float {
            return context.resources?.getDimension(R.dimen.default_divider_sticker_height)
                ?: DEFAULT_HEIGHT
        }
    }
}
