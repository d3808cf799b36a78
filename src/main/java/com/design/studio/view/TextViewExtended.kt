package com.design.studio.view

import android.content.Context
import android.graphics.BitmapFactory
import android.graphics.BitmapShader
import android.graphics.BlurMaskFilter
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.graphics.Shader
import android.util.AttributeSet
import android.view.Gravity
import androidx.appcompat.widget.AppCompatTextView
import com.design.studio.model.Shadow
import com.design.studio.model.Stroke
import com.design.studio.model.sticker.StickerTextData
import com.logo.maker.studio.R
import extensions.dpToPx

/**
 * The text of a text sticker, drawn in layers: outer shadows, then the stroke, then the fill (plain
 * color or a repeating texture image), then the inner shadows cut to the glyphs.
 */
class TextViewExtended @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = android.R.attr.textViewStyle
) : AppCompatTextView(context, attrs, defStyleAttr) {

    /**
     * The sticker data this view shows; its stroke is used when none was set on the view. Setting
     * it shows the data's text, colour (or texture), gravity, spacing, shadows and font.
     */
    var data: StickerTextData? = null
        set(value) {
            field = value
            value ?: return
            // An empty text shows the prompt, as StickerTextView.text does.
            text = value.text.ifEmpty { resources.getString(R.string.prompt_edit_text) }
            setTextColor(value.textColor.first)
            setTexturePath(value.texture?.path(context))
            gravity = value.gravity
            letterSpacing = value.characterSpacing
            setLineSpacing(value.lineSpacing.dpToPx(), 1f)
            outerShadows.clear()
            value.outerShadow?.let { outerShadows.add(it) }
            innerShadows.clear()
            value.innerShadow?.let { innerShadows.add(it) }
            value.font.requestFont { typeface -> if (typeface != null) this.typeface = typeface }
        }

    /** Keeps the text's own lines, so auto-size takes no size at which a word breaks onto another line. */
    override fun setText(text: CharSequence?, type: BufferType?) {
        maxLines = (text?.count { it == '\n' } ?: 0) + 1
        super.setText(text, type)
    }

    val outerShadows = ArrayList<Shadow>()
    val innerShadows = ArrayList<Shadow>()

    private var stroke: Stroke? = null
    private var texturePath: String? = null
    private var textureShader: Shader? = null

    fun setStroke(stroke: Stroke?) {
        this.stroke = stroke
        invalidate()
    }

    /** A null or unreadable path clears the texture, so the text color shows again. */
    fun setTexturePath(path: String?) {
        texturePath = path
        val bitmap = path?.let { BitmapFactory.decodeFile(it) }
        textureShader = bitmap?.let { BitmapShader(it, Shader.TileMode.REPEAT, Shader.TileMode.REPEAT) }
        invalidate()
    }

    /** Redraws with the current contents of [outerShadows] and [innerShadows]. */
    fun applyShadows() {
        invalidate()
    }

    override fun onDraw(canvas: Canvas) {
        val layout = layout ?: return super.onDraw(canvas)
        val paint = paint
        val fillColor = currentTextColor

        canvas.save()
        canvas.translate(compoundPaddingLeft.toFloat(), (extendedPaddingTop + verticalOffset()).toFloat())

        for (shadow in outerShadows) {
            paint.color = fillColor
            paint.setShadowLayer(shadow.radius, shadow.dx, shadow.dy, shadow.color)
            layout.draw(canvas)
            paint.clearShadowLayer()
        }

        val stroke = stroke ?: data?.stroke
        if (stroke != null && stroke.width > 0) {
            paint.style = Paint.Style.STROKE
            paint.strokeWidth = stroke.width.toFloat()
            paint.strokeJoin = stroke.join
            paint.strokeMiter = stroke.miter
            paint.color = stroke.color
            layout.draw(canvas)
            paint.style = Paint.Style.FILL
        }

        paint.color = fillColor
        paint.shader = textureShader
        layout.draw(canvas)
        paint.shader = null

        for (shadow in innerShadows) {
            // The shadow color is laid over the glyphs, then a blurred, offset copy of the glyphs is
            // cut out of it, leaving the shadow along the inside edges.
            val save = canvas.saveLayer(null, null)
            paint.color = shadow.color
            layout.draw(canvas)
            paint.xfermode = PorterDuffXfermode(PorterDuff.Mode.DST_OUT)
            paint.maskFilter = BlurMaskFilter(shadow.radius, BlurMaskFilter.Blur.NORMAL)
            canvas.save()
            canvas.translate(shadow.dx, shadow.dy)
            layout.draw(canvas)
            canvas.restore()
            paint.xfermode = null
            paint.maskFilter = null
            canvas.restoreToCount(save)
        }
        paint.color = fillColor
        canvas.restore()
    }

    /** Where the text block starts inside the padding box, following the vertical gravity. */
    private fun verticalOffset(): Int {
        val layout = layout ?: return 0
        val vertical = gravity and Gravity.VERTICAL_GRAVITY_MASK
        if (vertical == Gravity.TOP) return 0
        val box = measuredHeight - extendedPaddingTop - extendedPaddingBottom
        val textHeight = layout.height
        if (textHeight >= box) return 0
        return if (vertical == Gravity.BOTTOM) box - textHeight else (box - textHeight) shr 1
    }
}
