/*
 * Builds a round icon button from an inflated layout and reads its icon, padding, selected color
 * and tint mode from styled attributes. It recolors the icon whenever the selected state changes.
 * The image view held in the binding wrapper is the target of both tinting and padding.
 */
package com.design.studio.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import com.logo.maker.studio.R
import compat.ColorCompat
import app.binding2.RootBindingWrapper
import utils.UtilsExt
import views.ViewFinder

class RoundButton @JvmOverloads constructor(
    context: Context, attrs: AttributeSet?
) : ConstraintLayout(context, attrs) {
    private val binding: RootBindingWrapper
    var selectedColor = 0
    var unselectedColor = 0
    private var tintWhenSelected = false

    init {
        val view = LayoutInflater.from(context).inflate(R.layout.view_button_round, this, false)
        addView(view)
        // Both views of the inflated layout are required
        if (ViewFinder.findChild(R.id.button, view) == null) {
            throw NullPointerException(
                "Missing required view with ID: " + view.resources.getResourceName(R.id.button)
            )
        }
        // A missing image view fails construction the same way as a missing button.
        val contentView = ViewFinder.findChild(R.id.imageView, view) as AppCompatImageView?
            ?: throw NullPointerException(
                "Missing required view with ID: " + view.resources.getResourceName(R.id.imageView)
            )
        binding = RootBindingWrapper(view as ConstraintLayout, contentView, 1)
        selectedColor = ColorCompat.getColor(context, R.color.colorAccent)
        unselectedColor = ColorCompat.getColor(context, R.color.iconNormal)
        // Attributes are read by index into UtilsExt.roundButtonAttrs: 0 icon, 1 padding, 2 tint
        // mode, 3 selected color.
        val attrsArray = context.theme.obtainStyledAttributes(
            attrs, UtilsExt.roundButtonAttrs, 0, 0
        )
        try {
            contentView.setImageDrawable(
                attrsArray.getDrawable(0)
            )
            // Padding
            val padding = attrsArray.getDimension(
                1,
                attrsArray.resources.getDimension(R.dimen.space)
            ).toInt()
            contentView.setPadding(padding, padding, padding, padding)
            selectedColor = attrsArray.getColor(
                3,
                selectedColor
            )
            tintWhenSelected = attrsArray.getBoolean(
                2,
                false
            )
            setIconTint(isSelected)
        } finally {
            // Recycling in finally returns the TypedArray even if a read throws.
            attrsArray.recycle()
        }
    }

    /**
     * With tintWhenSelected off, the icon is always tinted selectedColor. With it on,
     * setSelected(false) gives unselectedColor and setSelected(true) gives selectedColor. Changing
     * either color property recolors nothing until the next setSelected.
     */
    private fun setIconTint(isSelected: Boolean) {
        if (tintWhenSelected) {
            (binding.contentView as AppCompatImageView).setColorFilter(if (isSelected) selectedColor else unselectedColor)
        } else {
            (binding.contentView as AppCompatImageView).setColorFilter(selectedColor)
        }
    }

    /**
     * Padding goes to the image view instead of the layout itself.
     */
    override fun setPadding(left: Int, top: Int, right: Int, bottom: Int) {
        (binding.contentView as AppCompatImageView).setPadding(left, top, right, bottom)
    }

    override fun setSelected(selected: Boolean) {
        super.setSelected(selected)
        setIconTint(selected)
    }
}
