/*
 * Holds a shape sticker's drawing settings (shape code, fill Colorx, stroke color and width, eight
 * radius values and alpha) in a form Gson can map by the SerializedName keys and Android can pass
 * in a Parcel. The copy constructor gives an independent radii array, and equals and hashCode
 * compare that array by content. writeToParcel and CREATOR must list the fields in the same order.
 */
package sticker

import android.graphics.Color
import android.os.Parcel
import android.os.Parcelable
import com.design.studio.model.Colorx
import com.google.gson.annotations.SerializedName
import extensions.dpToPx

class DrawableData(
    @SerializedName("shape")
    var shape: Int,
    @SerializedName("colors")
    var color: Colorx,
    @SerializedName("strokeColor")
    var strokeColor: Int,
    @SerializedName("strokeWidth")
    var strokeWidth: Int,
    @SerializedName("radius")
    var radii: FloatArray,
    @SerializedName("alpha")
    val alpha: Int
) : Parcelable {

    /**
     * Defaults are shape 0, white fill, a black stroke of width 0, all eight radii at 2dp
     * converted to pixels, and alpha 255.
     */
    constructor(): this(
        0,
        Colorx.WHITE,
        Color.BLACK,
        0,
        FloatArray(8){dpToPx(2f)},
        255
    )

    /**
     * radii is copied with copyOf, so edits to the copy's array leave the source alone; color is
     * passed as the same Colorx object.
     */
    constructor(data: DrawableData):this(
        data.shape,
        data.color,
        data.strokeColor,
        data.strokeWidth,
        data.radii.copyOf(),
        data.alpha
    )
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as DrawableData

        if (shape != other.shape) return false
        if (color != other.color) return false
        if (strokeColor != other.strokeColor) return false
        if (strokeWidth != other.strokeWidth) return false
        // Arrays compare by identity with !=, so contentEquals is needed for two equal-looking
        // radii arrays to match; hashCode uses contentHashCode to agree with this.
        if (!radii.contentEquals(other.radii)) return false
        if (alpha != other.alpha) return false

        return true
    }

    override fun hashCode(): Int {
        var result = shape
        result = 31 * result + color.hashCode()
        result = 31 * result + strokeColor
        result = 31 * result + strokeWidth
        result = 31 * result + radii.contentHashCode()
        result = 31 * result + alpha
        return result
    }

    override fun toString(): String {
        return "DrawableData(shape=$shape, color=$color, strokeColor=$strokeColor, strokeWidth=$strokeWidth, radii=${radii.contentToString()}, alpha=$alpha)"
    }


    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(shape)
        color.writeToParcel(parcel, flags)
        parcel.writeInt(strokeColor)
        parcel.writeInt(strokeWidth)
        parcel.writeFloatArray(radii)
        parcel.writeInt(alpha)
    }

    companion object CREATOR : Parcelable.Creator<DrawableData> {
        override fun createFromParcel(parcel: Parcel): DrawableData {
            val _shape = parcel.readInt()
            val _color = Colorx.CREATOR.createFromParcel(parcel)
            val _strokeColor = parcel.readInt()
            val _strokeWidth = parcel.readInt()
            // radii is never null when written, so an array is always read back here.
            val _radii = parcel.createFloatArray()!!
            val _alpha = parcel.readInt()
            return DrawableData(_shape, _color, _strokeColor, _strokeWidth, _radii, _alpha)
        }

        override fun newArray(size: Int): Array<DrawableData?> {
            return arrayOfNulls(size)
        }
    }
}
