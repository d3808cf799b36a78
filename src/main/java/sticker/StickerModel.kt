/*
 * Describes a shape sticker: every StickerData field plus a DrawableData saying how the shape is
 * drawn. Gson maps the fields by their SerializedName keys, the copy constructor makes new Axis
 * and DrawableData objects for the editable parts, and renderDrawable hands the shape settings to
 * an ImageView. writeToParcel and CREATOR.createFromParcel form one hand-written format: a field
 * added to one must be added to the other at the same position, or every later read is shifted.
 */
package sticker

import kotlinx.parcelize.parcelableCreator
import android.os.Parcel
import android.os.Parcelable
import android.widget.ImageView
import com.design.studio.model.Shadow
import com.design.studio.model.Texture
import com.design.studio.model.sticker.StickerData
import com.design.studio.model.sticker.StickerData.Axis
import com.google.gson.annotations.SerializedName
import extensions.renderDrawable
import extensions.color
import extensions.dpToPx

/**
 * The defaults give an unnamed sticker 220dp square at the origin, with scale 1, opacity 100, one
 * background color parsed from "#00000000" and default Axis values; each property is also passed
 * up to StickerData.
 */
class StickerModel(
    @SerializedName("stickerId")
    override var id: Int = 0,

    @SerializedName("x")
    override var x: Float = 0F,

    @SerializedName("y")
    override var y: Float = 0F,

    @SerializedName("_name")
    override var _name: String? = null,

    @SerializedName("width")
    override var width: Float = defaultWidth,

    @SerializedName("height")
    override var height: Float = defaultHeight,

    @SerializedName("rotation")
    override var rotation: Float = 0F,

    @SerializedName("scale")
    override var scale: Float = 1F,

    @SerializedName("backgroundPath")
    override var backgroundPath: String? = null,

    @SerializedName("backgroundColor")
    override var backgroundColor: ArrayList<Int> = arrayListOf(
        "#00000000".color()
    ),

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

    @SerializedName("drawable")
    var drawableData: DrawableData = DrawableData()
) : StickerData(
    id, x, y, _name, width, height, rotation,scale, backgroundPath,
    backgroundColor, outerShadow, isVisible, isLocked,opacity,
    texture, isVerticalFlip, isHorizontalFlip, skew, axisRotation
) {

    /** The shape settings ([drawableData]), as the shape panel names them. */
    val drawable: DrawableData get() = drawableData

    // Falls back to "Sticker " plus the id, for example "Sticker 7" for id 7, when _name is null
    // or empty.
    override val name get() = if (_name.isNullOrEmpty())
        "Sticker $id" else _name!!

    // skew and axisRotation are rebuilt through the Axis copy constructor, and a null one becomes
    // a copy of Axis.DEFAULT; drawableData goes through DrawableData's copy constructor, which
    // duplicates its radii array.
    constructor(data:StickerModel):this(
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
        Axis(data.skew?:Axis.DEFAULT),
        Axis(data.axisRotation?:Axis.DEFAULT),
        DrawableData(data.drawableData)
    )

    // Only size and shape settings are given and every other field takes its default, so id is 0
    // and the name reads "Sticker 0".
    constructor(w: Float, h: Float, d: DrawableData) : this(width = w, height = h, drawableData = d)

    // Draws the shape settings into the given ImageView through the ImageView.renderDrawable
    // extension.
    fun renderDrawable(view: ImageView){
        view.renderDrawable(drawableData)
    }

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
        // The list is written as its size followed by each int, so one color gives two ints;
        // createFromParcel reads the size first to know how many follow.
        backgroundColor.also {
            parcel.writeInt(it.size)
            for(c in it){
                parcel.writeInt(c)
            }
        }
        // Each nullable member is preceded by a flag int, 0 for null and 1 when the object's own
        // data follows, so the reader knows whether to parse it.
        outerShadow.also {
            if(it == null){
                parcel.writeInt(0)
            }else{
                parcel.writeInt(1)
                it.writeToParcel(parcel, flags)
            }
        }
        // Booleans go out as 1 or 0; the reader treats any nonzero value as true.
        parcel.writeInt(if(isVisible) 1 else 0)
        parcel.writeInt(if(isLocked) 1 else 0)
        parcel.writeInt(opacity)
        texture.also{
            if(it == null){
                parcel.writeInt(0)
            }else{
                parcel.writeInt(1)
                it.writeToParcel(parcel, flags)
            }
        }
        parcel.writeInt(if(isVerticalFlip) 1 else 0)
        parcel.writeInt(if(isHorizontalFlip) 1 else 0)
        skew.also {
            if(it == null){
                parcel.writeInt(0)
            }else{
                parcel.writeInt(1)
                it.writeToParcel(parcel, flags)
            }
        }
        axisRotation.also {
            if(it == null){
                parcel.writeInt(0)
            }else{
                parcel.writeInt(1)
                it.writeToParcel(parcel, flags)
            }
        }
        // drawableData is non-null, so it is written last with no flag.
        drawableData.writeToParcel(parcel, flags)
    }

    companion object CREATOR : Parcelable.Creator<StickerModel> {
        /**
         * The default size is 220dp converted to pixels once, when the companion object is
         * initialised; the constructor uses it for the width and height defaults.
         */
        val defaultWidth: Float = dpToPx(220F)

        val defaultHeight: Float = dpToPx(220F)

        override fun createFromParcel(parcel: Parcel): StickerModel {
            val _id = parcel.readInt()
            val x = parcel.readFloat()
            val y = parcel.readFloat()
            val name = parcel.readString()
            val w = parcel.readFloat()
            val h = parcel.readFloat()
            val r = parcel.readFloat()
            val scale = parcel.readFloat()
            val bPath = parcel.readString()
            val bColorSize = parcel.readInt()
            val bColor = ArrayList<Int>(bColorSize)
            for(i in 0 until bColorSize) bColor.add(parcel.readInt())
            // Reads the 0/1 flag written for outerShadow; only a 1 means a Shadow's data follows.
            val oShadow = if(parcel.readInt() == 0) null else{
               parcelableCreator<Shadow>().createFromParcel(parcel)
            }
            val isVisible = parcel.readInt() != 0
            val isLocked = parcel.readInt() != 0
            val opacity = parcel.readInt()
            val texture = if(parcel.readInt() == 0) null else{
                Texture.CREATOR.createFromParcel(parcel)
            }
            val flipV = parcel.readInt() != 0
            val flipH = parcel.readInt() != 0
            // Unlike the copy constructor, a null skew or axisRotation stays null here rather than
            // becoming Axis.DEFAULT.
            val skew = if(parcel.readInt() == 0) null else{
                Axis.CREATOR.createFromParcel(parcel)
            }
            val axisRotation = if(parcel.readInt() == 0) null else{
                Axis.CREATOR.createFromParcel(parcel)
            }
            // Read with no flag, to match the final unconditional drawableData write in
            // writeToParcel.
            val drawable = DrawableData.createFromParcel(parcel)
            return StickerModel(_id, x, y, name,w, h, r, scale, bPath, bColor, oShadow,
                isVisible, isLocked, opacity, texture, flipV, flipH, skew, axisRotation, drawable)
        }

        override fun newArray(size: Int): Array<StickerModel?> {
            return arrayOfNulls(size)
        }
    }
}
