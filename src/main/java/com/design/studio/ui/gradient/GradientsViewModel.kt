/*
 * Supplies colors for a gradient picker. A lazily built adapter lists the palette's shade names. A
 * builder pairs colors from one shade's palette into two-stop gradients at a given angle, with an
 * optional transparent first entry.
 */
package com.design.studio.ui.gradient

import android.app.Application
import com.design.studio.model.ColorShade
import com.design.studio.model.Colorx
import app.ui.adapter.ColorAdapter as ShadeNameAdapter
import app.executors.AppExecutors
import util.ColorPalette
import app.viewmodel2.AppViewModel
import java.util.ArrayList

class GradientsViewModel(application: Application, appExecutors: AppExecutors) :
    AppViewModel(application)
{
    /**
     * Built on the first read of value and reused afterwards; the items follow the order of
     * ColorPalette.shades.
     */
    val shadeNameStore = lazy {
        val adapter = ShadeNameAdapter()
        val list: MutableList<String> = ArrayList()
        list.addAll(ColorPalette.shades.map { it.name })
        adapter.items = list
        adapter
    }

    fun buildGradients(
        colorShade: ColorShade, angle: Int, withTransparent: Boolean
    ): ArrayList<Colorx>
    {
        val gradients = ArrayList<Colorx>()
        if (withTransparent)
        {
            // Inserted before any gradient, so it is always at index 0 when requested.
            gradients.add(0, Colorx.TRANSPARENT)
        }
        val palette = ColorPalette.buildPalette(getApplication(), colorShade.shade, false)
        var counter = 0
        for (p1 in palette)
        {
            // Each color is paired with every palette color except the first, itself included. A
            // 3-color palette gives 3×2=6 gradients, with counters 0 to 5 in their names.
            for (p2 in palette.subList(1, palette.size))
            {
                val gradient = Colorx(colorShade.name + " gradient_" + counter, arrayListOf(p1.first, p2.first))
                gradient.gradientType = angle
                gradients.add(gradient)
                counter++
            }
        }
        return gradients
    }
}
