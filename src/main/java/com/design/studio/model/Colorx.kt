/*
 * Describes a named color built from one or more color ints, plus a gradient type and an optional
 * orientation, and maps these to Gson field names and to an Android Parcel. writeToParcel and
 * CREATOR.createFromParcel must keep the same field order: name, code count, the codes, gradient
 * type, an orientation flag, then the orientation's enum name. Equality looks only at the name and
 * the codes, in order.
 */
package com.design.studio.model

import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/**
 * A [Colorx] support for [GradientDrawable] with [GradientDrawable.GradientType]
 *
 * @param name color name
 * @param codes color code, support for Gradient
 * @param gradientType [GradientDrawable.GradientType]
 * @param orientation gradient orientation, if available gradient
 */
@Keep
class Colorx(
    @SerializedName("name") var name: String = "",
    @SerializedName("codes") var codes: ArrayList<Int> = arrayListOf(),
    @SerializedName("gradientType") var gradientType: Int = GradientDrawable.LINEAR_GRADIENT,
    @SerializedName("orientation") var orientation: GradientDrawable.Orientation? =
        GradientDrawable.Orientation.TOP_BOTTOM,
) : Parcelable {

    /**
     * Gradient type and orientation are ignored, so two instances with equal names and codes but
     * different orientations compare equal.
     */
    override fun equals(other: Any?): Boolean {
        val otherColor = other as? Colorx ?: return false
        if (codes.size != otherColor.codes.size) return false
        return codes.zip(otherColor.codes).all { it.first == it.second } && name == otherColor.name
    }

    /**
     * An empty codes list yields 0, the same int as Color.TRANSPARENT.
     */
    val first: Int get() {
        return if (codes.isEmpty()) 0 else codes[0]
    }


    companion object {
        val WHITE = Colorx("white", arrayListOf(Color.WHITE))

        val BLACK = Colorx("black", arrayListOf(Color.BLACK))

        val TRANSPARENT = Colorx("transparent", arrayListOf(Color.TRANSPARENT))

        @JvmField
        val CREATOR: Parcelable.Creator<Colorx> = object : Parcelable.Creator<Colorx> {
            override fun newArray(size: Int) = arrayOfNulls<Colorx>(size)
            override fun createFromParcel(parcel: Parcel) = Colorx(
                name = parcel.readString()!!,
                codes = arrayListOf<Int>().apply {
                    // The count comes first, then exactly that many ints, mirroring writeToParcel.
                    repeat(parcel.readInt()) {
                        add(parcel.readInt())
                    }
                },
                gradientType = parcel.readInt(),
                orientation = if (parcel.readInt() == 0) {
                    null
                } else {
                    // The flag read above tells whether a name follows; valueOf turns that name
                    // back into its enum constant.
                    GradientDrawable.Orientation.valueOf(parcel.readString()!!)
                },
            )
        }

        /**
         * Keeps the default linear gradient type and TOP_BOTTOM orientation.
         */
        fun wrap(color: Int): Colorx {
            return Colorx(name = "Single Color", codes = arrayListOf(color))
        }
    }

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.run {
            writeString(name)
            writeInt(codes.size)
            codes.forEach {
                writeInt(it)
            }
            writeInt(gradientType)
            // Writes 0 for a null orientation, or 1 followed by the enum's name.
            if (orientation == null) {
                writeInt(0)
            } else {
                writeInt(1)
                writeString(orientation!!.name)
            }
        }
    }
}
