/*
 * Describes a logo sticker on the design canvas: StickerLogoData adds a StockLogo to the shared
 * StickerData layout and style fields. It can be built three ways: from Gson JSON through the
 * SerializedName keys, by copying another instance, or from a Parcel through CREATOR.
 * writeToParcel and createFromParcel must handle fields in exactly the same order, because the
 * Parcel holds no field names. Colour edits and rendering go straight to the held logo.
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
import com.design.studio.ui.content.logo.model.entity.StockLogo
import com.google.gson.annotations.SerializedName
import extensions.dp
import extensions.toColor

/**
 * Each constructor parameter overrides a StickerData property and is also passed up to the
 * superclass constructor. Gson reads width from "width" or "w" and height from "height" or "h", so
 * both key forms load.
 */
class StickerLogoData(
    @field:SerializedName("stickerId")
    override var id: Int = 0,
    @field:SerializedName("x")
    override var x: Float = 0.0f,
    @field:SerializedName("y")
    override var y: Float = 0.0f,
    @field:SerializedName("_name")
    override var _name: String? = null,
    @field:SerializedName("width", alternate = ["w"])
    override var width: Float = DEFAULT_WIDTH,
    @field:SerializedName("height", alternate = ["h"])
    override var height: Float = DEFAULT_HEIGHT,
    @field:SerializedName("rotation")
    override var rotation: Float = 0.0f,
    @field:SerializedName("scale")
    override var scale: Float = 1.0f,
    @field:SerializedName("backgroundPath")
    override var backgroundPath: String? = null,
    @field:SerializedName("backgroundColor")
    override var backgroundColor: ArrayList<Int> = arrayListOf("#00000000".toColor),
    @field:SerializedName("outerShadow")
    override var outerShadow: Shadow? = null,
    @field:SerializedName("isVisible")
    override var isVisible: Boolean = true,
    @field:SerializedName("isLocked")
    override var isLocked: Boolean = false,
    @field:SerializedName("opacity")
    override var opacity: Int = 100,
    @field:SerializedName("texture")
    override var texture: Texture? = null,
    @field:SerializedName("verticalFlip")
    override var isVerticalFlip: Boolean = false,
    @field:SerializedName("horizontalFlip")
    override var isHorizontalFlip: Boolean = false,
    @field:SerializedName("skew")
    override var skew: Axis? = Axis.DEFAULT,
    @field:SerializedName("axisRotation")
    override var axisRotation: Axis? = Axis.DEFAULT,
    @field:SerializedName("logo")
    var logo: StockLogo
): StickerData(
    id = id, x = x, y = y, _name = _name, width = width, height = height, rotation = rotation, scale = scale,
    backgroundPath = backgroundPath, backgroundColor = backgroundColor, outerShadow = outerShadow, isVisible = isVisible,
    isLocked = isLocked, opacity = opacity, texture = texture, isVerticalFlip = isVerticalFlip,
    isHorizontalFlip = isHorizontalFlip, skew = skew, axisRotation = axisRotation
) {

    // A null skew or axisRotation in the source comes out as a new Axis built from Axis.DEFAULT,
    // not as null. Skew, axisRotation and logo go through their own copy constructors, while the
    // other values are passed on as they stand.
    constructor(other: StickerLogoData) : this(
        id = other.id,
        x = other.x,
        y = other.y,
        _name = other._name,
        width = other.width,
        height = other.height,
        rotation = other.rotation,
        scale = other.scale,
        backgroundPath = other.backgroundPath,
        backgroundColor = other.backgroundColor,
        outerShadow = other.outerShadow,
        isVisible = other.isVisible,
        isLocked = other.isLocked,
        opacity = other.opacity,
        texture = other.texture,
        isVerticalFlip = other.isVerticalFlip,
        isHorizontalFlip = other.isHorizontalFlip,
        skew = Axis(other.skew ?: Axis.DEFAULT),
        axisRotation = Axis(other.axisRotation ?: Axis.DEFAULT),
        logo = StockLogo(other.logo)
    )

    // Falls back to a label built from the id when _name is null or empty. For example, id 7 with
    // _name "" gives "Logo 7".
    override val name: String
        get() {
            return if (_name.isNullOrEmpty()) "Logo $id"
            else _name!!
        }

    // Both defaults are converted once through the dp extension, when the companion object is
    // initialised.
    companion object {
        private val DEFAULT_WIDTH = 220f.dp
        private val DEFAULT_HEIGHT = 220f.dp

        @JvmField
        val CREATOR = object : Parcelable.Creator<StickerLogoData> {
            override fun createFromParcel(parcel: Parcel): StickerLogoData {
                // Reads must follow the same sequence as writeToParcel. A missing or extra read
                // shifts every later field onto the wrong bytes.
                val id = parcel.readInt()
                val x = parcel.readFloat()
                val y = parcel.readFloat()
                val name = parcel.readString()
                val width = parcel.readFloat()
                val height = parcel.readFloat()
                val rotation = parcel.readFloat()
                val scale = parcel.readFloat()
                val backgroundPath = parcel.readString()
                // The colour list is stored as a count followed by that many ints. For example,
                // two colours take three ints.
                val backgroundColorSize = parcel.readInt()
                val backgroundColor = ArrayList<Int>(backgroundColorSize)
                for (i in 0 until backgroundColorSize) {
                    backgroundColor.add(parcel.readInt())
                }
                // Each nullable object is preceded by an int flag: 0 gives null, and any other
                // value means the object's own data follows.
                val outerShadow = if (parcel.readInt() == 0) null else parcelableCreator<Shadow>().createFromParcel(parcel)
                val isVisible = parcel.readInt() != 0
                val isLocked = parcel.readInt() != 0
                val opacity = parcel.readInt()
                val texture = if (parcel.readInt() == 0) null else Texture.CREATOR.createFromParcel(parcel)
                val isVerticalFlip = parcel.readInt() != 0
                val isHorizontalFlip = parcel.readInt() != 0
                val skew = if (parcel.readInt() == 0) null else Axis.CREATOR.createFromParcel(parcel)
                // The test is written the other way round from skew's, but both give null for a
                // flag of 0.
                val axisRotation = if (parcel.readInt() != 0) Axis.CREATOR.createFromParcel(parcel) else null
                // The logo has no presence flag because it is non-null, so its data always follows
                // the last Axis block.
                val logo = parcelableCreator<StockLogo>().createFromParcel(parcel)
                // Arguments are passed by position, so their order must match the primary
                // constructor's parameter list.
                return StickerLogoData(
                    id, x, y, name, width, height, rotation, scale, backgroundPath, backgroundColor, outerShadow,
                    isVisible, isLocked, opacity, texture, isVerticalFlip, isHorizontalFlip, skew, axisRotation, logo
                )
            }

            override fun newArray(size: Int) = arrayOfNulls<StickerLogoData>(size)
        }
    }

    // Passes the colour replacement through to the logo. The sticker's own backgroundColor list is
    // not changed.
    fun updateColor(before: Int, after: Int) { logo.updateColor(before, after) }

    fun renderOriginal(context: Context, imageView: ImageView) {
        logo.downloadOriginalAndRender(context, imageView)
    }

    // Nullable values are preceded by a 0/1 presence flag.
    override fun writeToParcel(dest: Parcel, flags: Int) {
        // The write order here is the contract that CREATOR.createFromParcel reads back. Any field
        // added, removed or moved must change both places together.
        dest.writeInt(id)
        dest.writeFloat(x)
        dest.writeFloat(y)
        // writeString accepts null, so a missing name needs no presence flag. readString returns
        // it as null.
        dest.writeString(_name)
        dest.writeFloat(width)
        dest.writeFloat(height)
        dest.writeFloat(rotation)
        dest.writeFloat(scale)
        dest.writeString(backgroundPath)
        dest.writeInt(backgroundColor.size)
        // The size is written before the entries so that the reader knows how many ints to take.
        backgroundColor.forEach { dest.writeInt(it) }
        if (outerShadow == null) dest.writeInt(0)
        else {
            dest.writeInt(1)
            outerShadow!!.writeToParcel(dest, flags)
        }
        dest.writeInt(if (isVisible) 1 else 0)
        dest.writeInt(if (isLocked) 1 else 0)
        dest.writeInt(opacity)
        if (texture == null) dest.writeInt(0)
        else {
            dest.writeInt(1)
            texture!!.writeToParcel(dest, flags)
        }
        dest.writeInt(if (isVerticalFlip) 1 else 0)
        dest.writeInt(if (isHorizontalFlip) 1 else 0)
        if (skew == null) dest.writeInt(0)
        else {
            dest.writeInt(1)
            skew!!.writeToParcel(dest, flags)
        }
        if (axisRotation == null) dest.writeInt(0)
        else {
            dest.writeInt(1)
            axisRotation!!.writeToParcel(dest, flags)
        }
        // Written last with no flag, to match the unconditional read at the end of
        // createFromParcel.
        logo.writeToParcel(dest, flags)
    }
}
