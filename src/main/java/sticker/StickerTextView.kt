/*
 * Shows a text sticker as a TextViewExtended over a background ImageView, both found in one
 * inflated layout. Most property setters write the value to the view and to the StickerTextData in
 * data, and getters read back from data, so data stays the record of the sticker. invalidate
 * reapplies colour, outer shadow and font from data. A double tap passes the sticker to the edit
 * callback.
 */
package sticker

import android.content.Context
import android.graphics.Typeface
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import adapters.BindingAdapters
import androidx.core.content.res.ResourcesCompat
import com.design.studio.model.Font
import com.design.studio.model.Shadow
import com.design.studio.model.Stroke
import com.design.studio.model.Texture
import com.design.studio.model.google.FontGoogle
import com.design.studio.model.sticker.StickerTextData
import com.design.studio.ui.editor.text.background.model.entity.StockTextBackground
import com.design.studio.view.TextViewExtended
import com.logo.maker.studio.R
import extensions.loadDrawable

class StickerTextView(
    context: Context,
) : BaseStickerView<StickerTextData>(context, null, 0) {

    lateinit var textView: TextViewExtended

    lateinit var backgroundImageView: ImageView

    /**
     * The texture path is cleared before the solid colour is set, and the first component of the
     * Colorx is the colour passed to the view.
     */
    override var color
        get() = data.textColor
        set(value) {
            textView.setTexturePath(null)
            textView.setTextColor(value.first)
            data.textColor = value
        }

    /**
     * Both lateinit views are set only here, so every setter below needs this to have run first.
     */
    override fun getContentView(): View {
        val view = (context
            .getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater)
            .inflate(
                R.layout.view_sticker_text,
                null,
                false
            )

        textView = view.findViewById<TextViewExtended>(R.id.textView)
        backgroundImageView = view.findViewById<ImageView>(R.id.backgroundImageView)
        return view
    }

    override val maintainRatio: Boolean
        get() = false

    override fun onStickerDoubleTapped() {
        edit?.invoke(this)
    }

    override fun onStickerRelease() {
        // no-op
    }

    override fun setOpacity2(opacity: Int) {
        data.opacity = opacity
        textView.alpha = opacity / 100f
    }

    /**
     * The shadow list is cleared before adding, so the view holds at most one outer shadow. Each
     * call also asks for the font again.
     */
    override fun invalidate() {
        super.invalidate()
        textView.setTextColor(color.first)
        val shadow = outerShadow
        textView.outerShadows.clear()
        shadow?.let { textView.outerShadows.add(it) }
        textView.applyShadows()
        setGoogleFont(font)
    }

    var gravity: Int
        get() = data.gravity
        set(value) {
            textView.gravity = value
            data.gravity = value
        }

    /**
     * Cleared then refilled, so the text view holds at most one inner shadow; null removes it.
     */
    var innerShadow: Shadow?
        get() = data.innerShadow
        set(value) {
            textView.innerShadows.clear()
            value?.let { textView.innerShadows.add(it) }
            textView.applyShadows()
            data.innerShadow = value
        }

    override var outerShadow: Shadow?
        get() = data.outerShadow
        set(value) {
            textView.outerShadows.clear()
            value?.let { textView.outerShadows.add(it) }
            textView.applyShadows()
            data.outerShadow = value
        }

    val shapeBackground: DrawableData?
        get() = data.shapeBackground

    /**
     * With null, a transparent drawable replaces any earlier background.
     */
    fun setShapeBackground(value: DrawableData?) {
        if (value != null) {
            backgroundImageView.loadDrawable(value)
        } else {
            backgroundImageView.setImageResource(R.drawable.transparent)
        }
        data.shapeBackground = value
    }

    val stockBackground: StockTextBackground?
        get() = data.stockBackground

    /**
     * With null, only the stored value is cleared; backgroundImageView keeps whatever it already
     * shows.
     */
    fun setStockBackground(value: StockTextBackground?) {
        if (value != null) {
            value.downloadOriginalAndRender(context, backgroundImageView)
        }
        data.stockBackground = value
    }

    var stroke
        get() = data.stroke
        set(value) {
            textView.setStroke(value)
            data.stroke = value
        }

    var text
        get() = data.text
        set(value) {
            data.text = value
            // An empty text is kept as empty in data, while the view shows the edit prompt string
            // instead.
            textView.text = value.ifEmpty { resources.getString(R.string.prompt_edit_text) }
        }

    var textCase: Int
        get() = data.textCase
        set(value) {
            // A null result leaves data.text as it was; a non-null result replaces the stored
            // text.
            val changedText = BindingAdapters.applyTextCase(textView, value)
            if (changedText != null) {
                data.text = changedText
            }
            data.textCase = value
        }

    fun setTexture(value: Texture?) {
        data.texture = value
        textView.setTexturePath(value?.path(context))
    }

    /**
     * Loads the typeface from assets at font.path and does not change data.
     */
    fun setFont(font: Font) {
        textView.typeface = Typeface.createFromAsset(
            textView.resources.assets,
            font.path
        )
    }

    /**
     * Null falls back to the bundled Roboto font; otherwise the typeface is applied when
     * requestFont calls back.
     */
    fun setGoogleFont(google: FontGoogle?) {
        if (google == null) {
            textView.typeface = ResourcesCompat.getFont(context, R.font.roboto)
        } else {
            google.requestFont {
                textView.setTypeface(it)
            }
        }
    }

    var font
        get() = data.font
        set(value) {
            setGoogleFont(value)
            data.font = value
        }

    init {
        // Default values are evaluated here but not applied to the view
        StickerTextData.DEFAULT_TEXT_COLOR
        FontGoogle.DEFAULT
        Stroke()
    }
}
