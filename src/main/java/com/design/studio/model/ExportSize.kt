/*
 * Describes a canvas size with its unit, name, tags and preset colors. From width and height it
 * derives a reduced aspect ratio, which drives the square, poster, invitation and frame checks.
 * Gson fills it through the SerializedName keys. Parcelable carries it between components, with
 * writeToParcel and CREATOR handling the nine fields in one fixed order. toBoard wraps it in a new
 * Board titled by its name.
 */
package com.design.studio.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import extensions.debug
import java.math.BigInteger

data class ExportSize(
    @SerializedName("width") var width: Float,
    @SerializedName("height") var height: Float,
    @SerializedName("name") var name: String = "Default",
    @SerializedName("key") var key: String? = null,
    @SerializedName("unit") var unit: String = "px",
    @SerializedName("templateAvailable") var isTemplatesAvailable: Boolean = false,
    @SerializedName("tags") val tags: List<String> = emptyList(),
    @SerializedName("presetName") var presetName: String = "",
    @SerializedName("presetColor") var presetColor: ArrayList<String> = arrayListOf("#FFF")
) : Parcelable {

    /**
     * The no-argument form gives a 1080 by 1080 pixel square named Default, which DEFAULT uses.
     */
    constructor(): this(1080f, 1080f)

    val ratio: String
        get() {
            // Scaled up so that fractional sizes still reduce to a whole-number ratio
            val scaledWidth = width * 1000
            val scaledHeight = height * 1000
            // Example: 1440 by 2016 scales to 1440000 and 2016000, whose gcd is 288000, giving
            // 5:7. Digits past the third decimal are dropped by toLong. If both sides are zero,
            // the float division yields NaN, which toInt turns into 0:0.
            val gcd = BigInteger.valueOf(scaledWidth.toLong()).gcd(BigInteger.valueOf(scaledHeight.toLong())).toInt().toFloat()
            val w = (scaledWidth / gcd).toInt()
            val h = (scaledHeight / gcd).toInt()
            "Ratio = $w:$h".debug(this)
            return "$w:$h"
        }

    val ratioDimension: String
        get() {
            return ratio.replace(":", "x")
        }

    val ratioSize: Pair<Float, Float>
        get() {
            // This is scaled by ten only, so just one decimal place enters the gcd, and the
            // reduced sides stay floats. For example, 1080 by 1080 gives 1.0 to 1.0.
            val w = width * 10
            val h = height * 10
            val gcd = BigInteger.valueOf(w.toLong()).gcd(BigInteger.valueOf(h.toLong())).toInt().toFloat()
            return w / gcd to h / gcd
        }

    val widthRounded: String
        get() {
            // Whole values lose the decimal point, so 1080.0 prints 1080 while 8.5 stays 8.5.
            return (if (width % 1 == 0f) width.toInt() else width).toString()
        }

    val heightRounded: String
        get() {
            return (if (height % 1 == 0f) height.toInt() else height).toString()
        }

    val isLogo
        get() = name == "Logo"

    val isSquare
        get() = width == height

    /**
     * This matches INVITATION, since 1440 by 2016 reduces to 5:7, and isPoster matches POSTER,
     * since 18 by 24 reduces to 3:4.
     */
    val isInvitation
        get() = ratio == "5:7"

    val isPoster
        get() = ratio == "3:4"

    val isBusiness
        get() = presetName == "Business"

    val isFrameAvailable
        get() = isSquare || isPoster || isInvitation

    val keyOrName get() = key ?: name

    val completeName get() = name

    fun toBoard() = Board(title = name, exportSize = this)

    override fun hashCode(): Int {
        // Combines the same nine constructor fields that the data class compares in equals.
        var result = width.hashCode()
        result = 31 * result + height.hashCode()
        result = 31 * result + name.hashCode()
        result = 31 * result + (key?.hashCode() ?: 0)
        result = 31 * result + unit.hashCode()
        result = 31 * result + (if (isTemplatesAvailable) 1 else 0)
        result = 31 * result + tags.hashCode()
        result = 31 * result + presetName.hashCode()
        result = 31 * result + presetColor.hashCode()
        return result
    }

    companion object {

        val DEFAULT = ExportSize()

        val POSTER = ExportSize(18F, 24F, "Poster", "in")

        val INVITATION = ExportSize(1440F, 2016F, "INVITATION")

        /**
         * JvmField exposes CREATOR as a static field, which Android's Parcelable lookup requires.
         */
        @JvmField
        val CREATOR = object : Parcelable.Creator<ExportSize> {
            override fun createFromParcel(parcel: Parcel): ExportSize {
                return ExportSize(
                    parcel.readFloat(),
                    parcel.readFloat(),
                    parcel.readString()!!,
                    parcel.readString(),
                    parcel.readString()!!,
                    parcel.readInt() != 0,
                    parcel.createStringArrayList()!!,
                    parcel.readString()!!,
                    parcel.createStringArrayList()!!)
            }

            override fun newArray(size: Int): Array<ExportSize?> {
                return arrayOfNulls(size)
            }
        }
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeFloat(width)
        parcel.writeFloat(height)
        parcel.writeString(name)
        parcel.writeString(key)
        parcel.writeString(unit)
        parcel.writeInt(if (isTemplatesAvailable) 1 else 0)
        parcel.writeStringList(tags)
        parcel.writeString(presetName)
        parcel.writeStringList(presetColor)
    }

    override fun describeContents(): Int {
        return 0
    }
}
