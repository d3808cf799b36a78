/*
 * Holds one image sticker on the design canvas: its placement, transform, background, shadow,
 * texture, flip and lock state, plus how the image is scaled and where it comes from. Gson maps
 * each field to the JSON key in its SerializedName. Android parcels use writeToParcel and CREATOR,
 * which must write and read the same values in the same order. The copy constructor duplicates an
 * instance, and the companion holds size and style defaults and small factory helpers.
 */
package com.design.studio.model.sticker

import kotlinx.parcelize.parcelableCreator
import android.content.Context
import android.os.Parcel
import android.os.Parcelable
import android.view.Gravity
import android.widget.ImageView
import com.design.studio.model.Colorx
import com.design.studio.model.Shadow
import com.design.studio.model.Texture
import com.design.studio.model.sticker.StickerData.Axis
import com.logo.maker.studio.R
import com.google.gson.annotations.SerializedName
import sticker.StickerTextView
import adapters.BindingAdapters

/**
 * Passes the shared sticker fields to StickerData and adds scaleType and assetPath, which only
 * image stickers have; assetPath has no default, so every caller and every JSON source must supply
 * it.
 */
class StickerImageData(
    @field:SerializedName("stickerId") override var id: Int = 0,
    @field:SerializedName("x") override var x: Float = 0f,
    @field:SerializedName("y") override var y: Float = 0f,
    @field:SerializedName("_name") override var _name: String? = null,
    @field:SerializedName("width") override var width: Float = DEFAULT_WIDTH,
    @field:SerializedName("height") override var height: Float = DEFAULT_HEIGHT,
    @field:SerializedName("rotation") override var rotation: Float = 0f,
    @field:SerializedName("scale") override var scale: Float = 1f,
    @field:SerializedName("backgroundPath") override var backgroundPath: String? = null,
    @field:SerializedName("backgroundColor") override var backgroundColor: ArrayList<Int> = arrayListOf(
        BindingAdapters.parseColor("#00000000")
    ),
    @field:SerializedName("outerShadow") override var outerShadow: Shadow? = null,
    @field:SerializedName("isVisible") override var isVisible: Boolean = true,
    @field:SerializedName("isLocked") override var isLocked: Boolean = false,
    @field:SerializedName("opacity") override var opacity: Int = 100,
    @field:SerializedName("texture") override var texture: Texture? = null,
    @field:SerializedName("verticalFlip") override var isVerticalFlip: Boolean = false,
    @field:SerializedName("horizontalFlip") override var isHorizontalFlip: Boolean = false,
    @field:SerializedName("skew") override var skew: Axis? = Axis.DEFAULT,
    @field:SerializedName("axisRotation") override var axisRotation: Axis? = Axis.DEFAULT,
    @field:SerializedName("scaleType") var scaleType: ImageView.ScaleType = ImageView.ScaleType.FIT_CENTER,
    @field:SerializedName("assetPath") val assetPath: String,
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
    // Falls back to a generated label when _name is null or empty, so a sticker with id 7 and
    // _name "" is shown as "Image 7".
    override val name: String get() {
        return if (_name.isNullOrEmpty()) "Image $id" else _name!!
    }

    // Each nullable object is preceded by an int flag, 1 when present and 0 when null, and each
    // Boolean is written as 1 or 0; createFromParcel reads in exactly this sequence, so adding or
    // moving a field here without changing it there shifts every later read.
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
        // The list length goes first so the reader knows how many ints follow; an empty list
        // writes just 0.
        out.writeInt(backgroundColor.size)
        for (color in backgroundColor) {
            out.writeInt(color)
        }
        if (outerShadow == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            outerShadow!!.writeToParcel(out, flags)
        }
        out.writeInt((if (isVisible) 1 else 0))
        out.writeInt((if (isLocked) 1 else 0))
        out.writeInt(opacity)
        if (texture == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            texture!!.writeToParcel(out, flags)
        }
        out.writeInt((if (isVerticalFlip) 1 else 0))
        out.writeInt((if (isHorizontalFlip) 1 else 0))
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
        // The enum is stored by its constant name and read back with valueOf, so a stored name
        // that no longer matches a constant will not read back.
        out.writeString(scaleType.name)
        out.writeString(assetPath)

    }

    // Produces a duplicate in which backgroundColor is a new list, so adding or removing colors on
    // one does not change the other; outerShadow and texture are passed as the same object
    // references, and a null skew or axisRotation is replaced by Axis.DEFAULT before being passed
    // to the Axis constructor.
    constructor(data: StickerImageData) :
            this(
                data.id,
                data.x,
                data.y,
                data._name,
                data.width,
                data.height,
                data.rotation,
                data.scale,
                data.backgroundPath,
                ArrayList(data.backgroundColor),
                data.outerShadow,
                data.isVisible,
                data.isLocked,
                data.opacity,
                data.texture,
                data.isVerticalFlip,
                data.isHorizontalFlip,
                Axis(data.skew ?: Axis.DEFAULT),
                Axis(data.axisRotation ?: Axis.DEFAULT),
                data.scaleType,
                data.assetPath
            )


    companion object {

        val DEFAULT_TEXT_COLOR = Colorx.BLACK

        const val DEFAULT_TEXT_CASE = 2
        const val DEFAULT_GRAVITY = Gravity.CENTER
        // Both defaults are converted from 220 dp to pixels once, when the companion is first
        // used, and serve as the constructor defaults for width and height.
        private val DEFAULT_WIDTH = BindingAdapters.dpToPx(220f)
        private val DEFAULT_HEIGHT = BindingAdapters.dpToPx(220f)

        // Starts from init() and copies only the view's x position; every other field keeps the
        // value init() gives it.
        fun obtain(sticker: StickerTextView): StickerTextData {
            return init().apply {
                x = sticker.x
            }
        }

        fun init(): StickerTextData {
            return StickerTextData()
        }

        // Returns the default_sticker_size dimension in pixels, or DEFAULT_WIDTH if the context's
        // resources are null.
        fun defaultWidth(context: Context): Float {
            val res = context.resources
            return res?.getDimension(R.dimen.default_sticker_size) ?: DEFAULT_WIDTH
        }

        // Reads the same dimension resource as defaultWidth, so both methods return the same size.
        fun defaultHeight(context: Context): Float {
            val res = context.resources
            return res?.getDimension(R.dimen.default_sticker_size) ?: DEFAULT_WIDTH
        }

        // @JvmField exposes CREATOR as a static field, which is how the Android Parcelable
        // framework finds the creator.
        @JvmField
        val CREATOR: Parcelable.Creator<StickerImageData> =
            object : Parcelable.Creator<StickerImageData> {

                override fun createFromParcel(parcel: Parcel): StickerImageData {
                    val id = parcel.readInt()
                    val x = parcel.readFloat()
                    val y = parcel.readFloat()
                    val name = parcel.readString()
                    val width = parcel.readFloat()
                    val height = parcel.readFloat()
                    val rotation = parcel.readFloat()
                    val scale = parcel.readFloat()
                    val backgroundPath = parcel.readString()
                    // The count written first sizes the list, then that many ints are read; a
                    // count of 0 yields an empty list.
                    val backgroundColorSize = parcel.readInt()
                    val backgroundColor = ArrayList<Int>(backgroundColorSize)
                    for (i in 0 until backgroundColorSize) {
                        backgroundColor.add(parcel.readInt())
                    }
                    var outerShadow: Shadow? = null
                    // A nonzero flag means a parceled object follows; the shadow is read through
                    // kotlinx.parcelize's parcelableCreator, while Texture and Axis use their own
                    // CREATOR fields.
                    val outerShadowFlag: Int = parcel.readInt()
                    if (outerShadowFlag != 0) {
                        outerShadow = parcelableCreator<Shadow>().createFromParcel(parcel)
                    }
                    // Any nonzero int is read as true, mirroring the 1 and 0 written for Booleans.
                    val visible = parcel.readInt() != 0
                    val lock = parcel.readInt() != 0
                    val opacity = parcel.readInt()

                    var texture: Texture? = null
                    val textureFlag: Int = parcel.readInt()
                    if (textureFlag != 0) {
                        texture = Texture.CREATOR.createFromParcel(parcel)
                    }
                    val verticalFlip = parcel.readInt() != 0
                    val horizontalFlip = parcel.readInt() != 0
                    var skew: Axis? = null
                    val skewFlag: Int = parcel.readInt()
                    if (skewFlag != 0) {
                        skew = Axis.CREATOR.createFromParcel(parcel)
                    }
                    var axisRotation: Axis? = null
                    val axisRotationFlag: Int = parcel.readInt()
                    if (axisRotationFlag != 0) {
                        axisRotation = Axis.CREATOR.createFromParcel(parcel)
                    }
                    // The name string is asserted non-null, and valueOf throws
                    // IllegalArgumentException if it matches no ScaleType constant.
                    var scaleType: ImageView.ScaleType = ImageView.ScaleType.valueOf(parcel.readString()!!)
                    val assetPath: String = parcel.readString()!!
                    // Arguments follow the primary constructor order; a skew or axisRotation whose
                    // flag was 0 stays null here rather than taking the Axis.DEFAULT constructor
                    // default.
                    return StickerImageData(
                        id,
                        x,
                        y,
                        name,
                        width,
                        height,
                        rotation,
                        scale,
                        backgroundPath,
                        backgroundColor,
                        outerShadow,
                        visible,
                        lock,
                        opacity,
                        texture,
                        verticalFlip,
                        horizontalFlip,
                        skew,
                        axisRotation,
                        scaleType, assetPath
                    )
                }

                // Returns an array of the requested size with every slot null, for the framework
                // to fill.
                override fun newArray(size: Int): Array<StickerImageData?> {
                    return arrayOfNulls(size)
                }
            }

    }

}
