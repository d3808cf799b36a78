/*
 * StickerData holds a sticker's position, size, rotation, scale, background, shadow, texture,
 * visibility, lock, opacity, flips, skew and axis rotation, and flattens them into a Parcel in a
 * hand-written layout. writeToParcel and CREATOR.createFromParcel have to walk the fields in the
 * same order. Each nullable object is preceded by a 0/1 presence int, and the background color
 * list is preceded by its length. The companion copy picks a subclass copy constructor from the
 * runtime type, while the instance copy overwrites this object's fields from another sticker. DIFF
 * lets RecyclerView diffing match stickers by id and compare them by name and class.
 */
package com.design.studio.model.sticker

import kotlinx.parcelize.parcelableCreator
import android.os.Parcel
import android.os.Parcelable
import androidx.recyclerview.widget.DiffUtil
import com.design.studio.model.Shadow
import com.design.studio.model.Texture
import sticker.StickerModel
import adapters.BindingAdapters

open class StickerData(
    @Transient open var id: Int,
    @Transient open var x: Float,
    @Transient open var y: Float,
    @Transient open var _name: String?,
    @Transient open var width: Float,
    @Transient open var height: Float,
    @Transient open var rotation: Float,
    @Transient open var scale: Float,
    @Transient open var backgroundPath: String?,
    @Transient open var backgroundColor: ArrayList<Int>,
    @Transient open var outerShadow: Shadow?,
    @Transient open var isVisible: Boolean,
    @Transient open var isLocked: Boolean,
    @Transient open var opacity: Int,
    @Transient open var texture: Texture?,
    @Transient open var isVerticalFlip: Boolean,
    @Transient open var isHorizontalFlip: Boolean,
    @Transient open var skew: Axis?,
    @Transient open var axisRotation: Axis?
) :
    Parcelable {

    companion object {
        const val DEFAULT_SCALE = 1.0f
        @JvmField
        val CREATOR: Parcelable.Creator<StickerData> = object : Parcelable.Creator<StickerData> {
            // Reads exactly in writeToParcel order, since a single misaligned read shifts every
            // later field. For example, a sticker with two background colors yields count 2
            // followed by two ints.
            override fun createFromParcel(parcel: Parcel): StickerData {
                val id = parcel.readInt()

                val x = parcel.readFloat()
                val y = parcel.readFloat()
                val name = parcel.readString()
                val width = parcel.readFloat()
                val height = parcel.readFloat()
                val rotation = parcel.readFloat()
                val scale = parcel.readFloat()

                val backgroundPath = parcel.readString()
                // The length prefix sizes the list, so a count of 0 gives an empty list and no
                // color ints are read.
                val backgroundColorCount = parcel.readInt()
                val backgroundColor = ArrayList<Int>(backgroundColorCount)
                for (i in 0 until backgroundColorCount) {
                    backgroundColor.add(parcel.readInt())
                }

                // A presence flag of 0 means the writer stored null. Any other value means
                // Shadow's own parcel data follows immediately.
                val outerShadow: Shadow? =
                    if (parcel.readInt() == 0) null else parcelableCreator<Shadow>().createFromParcel(parcel)

                val isVisible = parcel.readInt() != 0
                val isLocked = parcel.readInt() != 0
                val opacity = parcel.readInt()
                val texture: Texture? =
                    if (parcel.readInt() == 0) null else Texture.CREATOR.createFromParcel(parcel)

                val isVerticalFlip = parcel.readInt() != 0
                val isHorizontalFlip = parcel.readInt() != 0

                val skew: Axis? =
                    if (parcel.readInt() == 0) null else Axis.CREATOR.createFromParcel(parcel)

                val axisRotation: Axis? =
                    if (parcel.readInt() == 0) null else Axis.CREATOR.createFromParcel(parcel)

                // Always builds a plain StickerData, whatever subclass wrote the parcel.
                return StickerData(
                    id, x, y,
                    name,
                    width, height, rotation, scale,
                    backgroundPath, backgroundColor,
                    outerShadow, isVisible, isLocked,
                    opacity,
                    texture,
                    isVerticalFlip, isHorizontalFlip,
                    skew,
                    axisRotation
                )
            }

            override fun newArray(size: Int): Array<StickerData?> {
                return arrayOfNulls(size)
            }
        }
        val DEFAULT_SHADOW = Shadow()
        const val DEFAULT_ROTATION = 0.0f
        val DEFAULT_WIDTH = BindingAdapters.dpToPx(260)
        val DEFAULT_HEIGHT = BindingAdapters.dpToPx(220)
        /**
         * Items are the same sticker when their ids match. Contents count as unchanged when the
         * displayed name and the runtime class name both match, so edits to position or size alone
         * are not reported as changes.
         */
        val DIFF: DiffUtil.ItemCallback<StickerData> = object : DiffUtil.ItemCallback<StickerData>() {
            override fun areItemsTheSame(oldItem: StickerData, newItem: StickerData): Boolean {
                return oldItem.id == newItem.id
            }

            override fun areContentsTheSame(oldItem: StickerData, newItem: StickerData): Boolean {
                return oldItem.name == newItem.name && oldItem.type == newItem.type
            }
        }

        /**
         * Dispatches on the runtime subclass to its copy constructor. Null input, a plain
         * StickerData or any other subclass returns null.
         */
        fun copy(data: StickerData?): StickerData? {
            return when (data) {
                is StickerTextData -> {
                    StickerTextData(data)
                }
                is StickerImageData -> {
                    StickerImageData(data)
                }
                is StickerSvgData -> {
                    StickerSvgData(data)
                }
                is StickerLogoData -> {
                    StickerLogoData(data)
                }
                is StickerDecorData -> {
                    StickerDecorData(data)
                }
                is StickerModel -> {
                    StickerModel(data)
                }
                else -> null
            }
        }
    }

    /**
     * Holds the full runtime class name, so a subclass instance stores its own class name. DIFF
     * compares this value.
     */
    @Transient
    private var type: String = javaClass.name


    /**
     * Copies every field except id, rotation, opacity and texture, which keep this object's
     * values. The color list is rebuilt so later edits to either list stay separate, but
     * outerShadow is the same object shared with data.
     */
    fun copy(data: StickerData) {
        this.x = data.x
        this.y = data.y
        this._name = data._name
        this.width = data.width
        this.height = data.height
        this.scale = data.scale
        this.backgroundPath = data.backgroundPath

        this.backgroundColor = ArrayList()
        data.backgroundColor.forEach { this.backgroundColor.add(it) }

        this.outerShadow = data.outerShadow
        this.isVisible = data.isVisible
        this.isLocked = data.isLocked
        this.isVerticalFlip = data.isVerticalFlip
        this.isHorizontalFlip = data.isHorizontalFlip
        // A null skew or axisRotation on the source becomes the shared Axis.DEFAULT here rather
        // than null. Non-null values get their own Axis copy.
        this.skew = data.skew?.let { Axis(it) } ?: Axis.DEFAULT
        this.axisRotation = data.axisRotation?.let { Axis(it) } ?: Axis.DEFAULT
    }

    /**
     * Falls back to the simple class name plus id when _name is null or empty. For example, a
     * StickerImageData with id 7 and an empty _name is named "StickerImageData7".
     */
    open val name: String get() {
        return if (_name.isNullOrEmpty()) javaClass.simpleName + id
        else _name!!
    }


    override fun describeContents(): Int {
        return 0
    }

    /**
     * Field order here defines the wire layout that createFromParcel depends on.
     */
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
        // The color count goes first so the reader knows how many ints to consume.
        parcel.writeInt(backgroundColor.size)
        backgroundColor.forEach {
            parcel.writeInt(it)
        }

        // The presence flag is written before the object so the reader can restore null.
        if (outerShadow == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            outerShadow!!.writeToParcel(parcel, flags)
        }

        // Booleans are written as 1 or 0, and the reader treats any nonzero value as true.
        parcel.writeInt(if (isVisible) 1 else 0)
        parcel.writeInt(if (isLocked) 1 else 0)
        parcel.writeInt(opacity)

        if (texture == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            texture!!.writeToParcel(parcel, flags)
        }
        parcel.writeInt(if (isVerticalFlip) 1 else 0)
        parcel.writeInt(if (isHorizontalFlip) 1 else 0)

        if (skew == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            skew!!.writeToParcel(parcel, flags)
        }

        if (axisRotation == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            axisRotation!!.writeToParcel(parcel, flags)
        }
    }

    /**
     * A mutable pair of floats used here for skew and axis rotation. It parcels as x then y.
     */
    data class Axis(var x: Float, var y: Float) : Parcelable {

        companion object {
            val DEFAULT = Axis(0f, 0f)

            @JvmField
            val CREATOR: Parcelable.Creator<Axis> = object : Parcelable.Creator<Axis> {
                override fun createFromParcel(parcel: Parcel): Axis {
                    return Axis(parcel.readFloat(), parcel.readFloat())
                }

                override fun newArray(size: Int): Array<Axis?> {
                    return arrayOfNulls(size)
                }
            }
        }

        /**
         * Copy constructor. instance copy uses it so the two stickers don't share one Axis object.
         */
        constructor(axis: Axis) : this(axis.x, axis.y)

        override fun describeContents(): Int = 0

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeFloat(x)
            parcel.writeFloat(y)
        }
    }
}
