/*
 * Holds the editable state of a text sticker on top of the shared StickerData geometry and styling
 * fields, annotated with Gson key names and also carried through Android Parcels. The primary
 * constructor takes every field, hands the shared ones up to StickerData, and its init block turns
 * a legacy single padding value into a per-side list. A copy constructor builds new nested style
 * objects, and companion helpers build default instances sized from dimension resources.
 * writeToParcel and the nested Creator must walk the fields in the same order, with a 0/1 marker
 * before each nullable value and a size before each list.
 */
package com.design.studio.model.sticker

import kotlinx.parcelize.parcelableCreator
import android.content.Context
import android.os.Parcel
import android.os.Parcelable
import android.view.Gravity
import sticker.DrawableData
import sticker.StickerTextView
import com.design.studio.model.Colorx
import com.design.studio.model.Shadow
import com.design.studio.model.Stroke
import com.design.studio.model.Texture
import com.design.studio.model.google.FontGoogle
import com.design.studio.model.sticker.StickerData.Axis
import com.design.studio.ui.editor.text.background.model.entity.StockTextBackground
import com.google.gson.annotations.SerializedName
import com.logo.maker.studio.R
import adapters.BindingAdapters

/**
 * Fields marked override are passed to the StickerData constructor below; the fields after
 * axisRotation exist only here. Every parameter has a default, so StickerTextData() yields an
 * empty-text sticker with the fallback size and Gravity.CENTER.
 */
class StickerTextData(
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

    @SerializedName("font")
    var font: FontGoogle = FontGoogle.DEFAULT,
    @SerializedName("textColor")
    var textColor: Colorx = DEFAULT_TEXT_COLOR,
    @SerializedName("stroke")
    var stroke: Stroke = Stroke(),
    @SerializedName("lineSpacing")
    var lineSpacing: Float = 0f,
    @SerializedName("characterSpacing")
    var characterSpacing: Float = 0f,
    @SerializedName("innerShadow")
    var innerShadow: Shadow? = null,
    @SerializedName("padding")
    private var oldPadding: Int? = null,
    @SerializedName("paddings")
    var padding: ArrayList<Int>? = null,
    @SerializedName("margin")
    var margin: ArrayList<Int>? = null,
    @SerializedName("stock_background")
    var stockBackground: StockTextBackground? = null,
    @SerializedName("shape_background")
    var shapeBackground: DrawableData? = null,
    @SerializedName("textCase")
    var textCase: Int = DEFAULT_TEXT_CASE,
    @SerializedName("gravity")
    var gravity: Int = DEFAULT_GRAVITY,
    @SerializedName("text")
    var text: String = ""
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
    // Runs on every construction, including the copy constructor and the Creator, because both
    // pass oldPadding back in; the legacy value itself is kept and written to parcels again.
    init {
        // Expands the single legacy padding value to all four sides.
        if (oldPadding != null) {
            val padding = this.oldPadding!!
            // Example: oldPadding 12 with no padding list gives padding [12, 12, 12, 12];
            // oldPadding 0 or -3, or any existing padding list, leaves padding unchanged.
            if (padding > 0 && this.padding == null) {
                var newPadding = ArrayList<Int>()
                newPadding.add(padding)
                newPadding.add(padding)
                newPadding.add(padding)
                newPadding.add(padding)
                this.padding = newPadding
            }
        }
    }

    // Shadows, axes, stroke, stock background and shape background are built as new instances
    // through their own constructors, and a null skew or axisRotation becomes Axis(Axis.DEFAULT).
    // The backgroundColor, padding and margin lists, texture, font and textColor are passed as the
    // same references, so changing one of those lists in place shows up in both objects.
    constructor(data: StickerTextData) : this(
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
        data.outerShadow?.let { Shadow(it) },
        data.isVisible,
        data.isLocked,
        data.opacity,
        data.texture,
        data.isVerticalFlip,
        data.isHorizontalFlip,
        Axis(data.skew ?: Axis.DEFAULT),
        Axis(data.axisRotation ?: Axis.DEFAULT),
        data.font,
        data.textColor,
        Stroke(data.stroke),
        data.lineSpacing,
        data.characterSpacing,
        data.innerShadow?.let { Shadow(it) },
        data.oldPadding,
        data.padding,
        data.margin,
        data.stockBackground?.let { StockTextBackground(it) },
        data.shapeBackground?.let { DrawableData(it) },
        data.textCase,
        data.gravity,
        data.text
    )

    // Mutates this instance and returns it for chaining; no copy is made.
    fun setFont(font: FontGoogle): StickerTextData {
        this.font = font
        return this
    }

    override val name: String
        get() {
            var nameDisplay: String
            // Blank or whitespace-only text falls back to "Text " plus the id, so id 7 with text "
            // " gives "Text 7"; otherwise the trimmed text is shown, so "  Logo " gives "Logo".
            if (text.trim().isNullOrEmpty()) {
                nameDisplay = "Text ${id}"
            } else {
                nameDisplay = text.trim();
            }
            return nameDisplay
        }


    companion object {
        /**
         * Exposed as a static Java field because the Android Parcelable mechanism looks up CREATOR
         * by that name.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<StickerTextData> = Creator()

        const val DEFAULT_TEXT_CASE: Int = 2
        const val DEFAULT_GRAVITY: Int = Gravity.CENTER
        val DEFAULT_TEXT_COLOR: Colorx = Colorx.BLACK
        /**
         * Fallback sizes used as constructor defaults and by defaultWidth and defaultHeight when
         * the context has no resources; computed once when the companion is initialised.
         */
        private val DEFAULT_WIDTH: Float = BindingAdapters.toPx(260)
        private val DEFAULT_HEIGHT: Float = BindingAdapters.toPx(220)

        fun defaultWidth(context: Context): Float {
            // getDimension returns the resource value in pixels for the current display; the elvis
            // branch applies only when resources is null.
            return context.resources?.getDimension(R.dimen.default_text_sticker_width) ?: DEFAULT_WIDTH
        }

        fun defaultHeight(context: Context): Float {
            return context.resources?.getDimension(R.dimen.default_text_sticker_height) ?: DEFAULT_HEIGHT
        }

        fun default(
            context: Context, text: String = ""
        ): StickerTextData {
            // Only size and text are set; every other field keeps its constructor default, so the
            // init block has nothing to expand.
            return StickerTextData(
                width = defaultWidth(context),
                height = defaultHeight(context),
                text = text,
            )
        }

        fun init(): StickerTextData {
            return StickerTextData()
        }

        /**
         * Starts from the no-argument defaults and copies the view's x position into the new data;
         * no other view property is read here.
         */
        fun obtain(sticker: StickerTextView) = StickerTextData().apply {
            x = sticker.x
        }
    }

    // ================================================================================
    // OVERRIDE METHODS
    // ================================================================================

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // The order of writes below is the wire format: Creator.createFromParcel reads the same
        // sequence, so adding, removing or reordering a write needs the matching read change or
        // every later field is misread.
        parcel.writeInt(id)
        parcel.writeFloat(x)
        parcel.writeFloat(y)
        parcel.writeString(_name)
        parcel.writeFloat(width)
        parcel.writeFloat(height)

        parcel.writeFloat(rotation)
        parcel.writeFloat(scale)

        parcel.writeString(backgroundPath)
        // Lists go out as their size followed by each element, so two colours take three ints;
        // Creator uses the size to know how many ints to read.
        parcel.writeInt(backgroundColor.size)
        for (color in backgroundColor) {
            parcel.writeInt(color)
        }
        // Each nullable object is preceded by a marker int, 0 for null and 1 for present, and only
        // a present value writes its own payload.
        if (outerShadow == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            outerShadow!!.writeToParcel(parcel, flags)
        }
        // Booleans travel as ints, 1 for true and 0 for false.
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


        // font, textColor and stroke are non-null, so they are written without a presence marker
        // and Creator reads them unconditionally.
        font.writeToParcel(parcel, flags)

        textColor.writeToParcel(parcel, flags)
        stroke.writeToParcel(parcel, flags)
        parcel.writeFloat(lineSpacing)
        parcel.writeFloat(characterSpacing)

        if (innerShadow == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            innerShadow!!.writeToParcel(parcel, flags)
        }

        // Written even after init has expanded it, so the round trip keeps the legacy value; on
        // read it does not re-expand because padding is already present.
        if (oldPadding == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(oldPadding!!)
        }

        // padding and margin combine both schemes: a presence marker, then a size and the
        // elements, so [8, 8, 8, 8] becomes 1, 4, 8, 8, 8, 8.
        if (padding == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(padding!!.size)
            for (i in padding!!) {
                parcel.writeInt(i)
            }
        }

        if (margin == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(margin!!.size)
            for (i in margin!!) {
                parcel.writeInt(i)
            }
        }

        if (stockBackground == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            stockBackground!!.writeToParcel(parcel, flags)
        }

        if (shapeBackground == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            shapeBackground!!.writeToParcel(parcel, flags)
        }

        parcel.writeInt(textCase)
        parcel.writeInt(gravity)
        parcel.writeString(text)
    }

    class Creator : Parcelable.Creator<StickerTextData> {
        /**
         * Reads fields in exactly the order writeToParcel wrote them and passes them by name to
         * the primary constructor, so the init block runs again on the result.
         */
        override fun createFromParcel(parcel: Parcel): StickerTextData {
            val id = parcel.readInt()
            val x = parcel.readFloat()
            val y = parcel.readFloat()
            val _name = parcel.readString()
            val width = parcel.readFloat()
            val height = parcel.readFloat()

            val rotation = parcel.readFloat()
            val scale = parcel.readFloat()

            val backgroundPath = parcel.readString()
            val backgroundColorSize = parcel.readInt()
            // Capacity comes from the size read just above; the loop then consumes exactly that
            // many ints.
            val backgroundColor = ArrayList<Int>(backgroundColorSize)
            for (i in 0 until backgroundColorSize) {
                backgroundColor.add(parcel.readInt())
            }
            // A 0 marker means nothing else was written for this field, so the next read moves
            // straight on to the following field.
            val outerShadow = if (parcel.readInt() == 0) null else {
                // Shadow is obtained through parcelize's parcelableCreator lookup, while Texture,
                // Axis and the others use their CREATOR fields directly.
                parcelableCreator<Shadow>().createFromParcel(parcel)
            }
            val isVisible = parcel.readInt() != 0
            val  isLocked = parcel.readInt() != 0
            val opacity = parcel.readInt()
            val texture = if (parcel.readInt() == 0) null else {
                Texture.CREATOR.createFromParcel(parcel)
            }
            val  isVerticalFlip = parcel.readInt() != 0
            val  isHorizontalFlip = parcel.readInt() != 0

            val skew = if (parcel.readInt() == 0) null
            else Axis.CREATOR.createFromParcel(parcel)
            val axisRotation =
                if (parcel.readInt() == 0) null else Axis.CREATOR.createFromParcel(
                    parcel
                )

            // No marker precedes these three objects, matching the unconditional writes.
            val font = FontGoogle.CREATOR.createFromParcel(parcel)

            val textColor = Colorx.CREATOR.createFromParcel(parcel)
            val stroke = Stroke.CREATOR.createFromParcel(parcel)
            val lineSpacing = parcel.readFloat()
            val characterSpacing = parcel.readFloat()

            val innerShadow = if (parcel.readInt() == 0) null else {
                parcelableCreator<Shadow>().createFromParcel(parcel)
            }

            val oldPadding = if (parcel.readInt() == 0) null else {
                parcel.readInt()
            }

            // Size first, then that many entries, mirroring the writer; a present empty list comes
            // back as an empty list rather than null.
            val padding = if (parcel.readInt() == 0) null else {
                val paddingSize = parcel.readInt()
                val padding = ArrayList<Int>(paddingSize)
                for (i in 0 until paddingSize) {
                    padding.add(parcel.readInt())
                }
                padding
            }

            val margin = if (parcel.readInt() == 0) null else {
                val marginSize = parcel.readInt()
                val margin = ArrayList<Int>(marginSize)
                for (i in 0 until marginSize) {
                    margin.add(parcel.readInt())
                }
                margin
            }

            val stockBackground = if (parcel.readInt() == 0) null else {
                parcelableCreator<StockTextBackground>().createFromParcel(parcel)
            }
            val shapeBackground = if (parcel.readInt() == 0) null else {
                DrawableData.CREATOR.createFromParcel(parcel)
            }
            val textCase = parcel.readInt()
            val gravity = parcel.readInt()
            // readString returns null only when null was written, which writeToParcel cannot do
            // for the non-null text, so the assertion below holds for parcels written by this
            // class.
            val text = parcel.readString()

            return StickerTextData(
                id = id,
                x = x,
                y = y,
                 _name = _name,
                width = width,
                height = height,

                rotation = rotation,
                scale = scale,

                backgroundPath = backgroundPath,
                backgroundColor = backgroundColor,
                outerShadow = outerShadow,
                isVisible = isVisible,
                isLocked = isLocked,
                opacity = opacity,
                texture = texture,
                isVerticalFlip = isVerticalFlip,
                isHorizontalFlip = isHorizontalFlip,
                skew = skew,
                axisRotation = axisRotation,

                font = font,
                textColor = textColor,
                stroke = stroke,
                lineSpacing = lineSpacing,
                characterSpacing = characterSpacing,
                innerShadow = innerShadow,
                oldPadding = oldPadding,
                padding = padding,
                margin = margin,
                stockBackground = stockBackground,
                shapeBackground = shapeBackground,
                textCase = textCase,
                gravity = gravity,
                text = text!!
            )
        }

        /**
         * Required by Parcelable.Creator for array unmarshalling; every slot starts null.
         */
        override fun newArray(size: Int): Array<StickerTextData?> {
            return arrayOfNulls(size)
        }
    }

    // ================================================================================
    // END OF - OVERRIDE METHODS
    // ================================================================================

}
