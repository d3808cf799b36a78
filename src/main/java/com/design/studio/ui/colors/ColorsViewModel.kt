/*
 * Supplies color data: a lazily built adapter listing the palette's shade names, and the colors of
 * a single shade looked up from ColorPalette.
 */
package com.design.studio.ui.colors

import app.ui.adapter.ColorAdapter
import android.app.Application
import com.design.studio.model.ColorShade
import com.design.studio.model.Colorx
import app.executors.AppExecutors
import util.ColorPalette
import app.viewmodel2.AppViewModel

class ColorsViewModel constructor(
  application: Application,
  appExecutors: AppExecutors
) : AppViewModel(application) {

  /**
   * Built on first access from a new list of ColorPalette.shades names, taken in palette order.
   */
  val colorNames by lazy {
    ColorAdapter().apply {
      val shades = arrayListOf<String>().apply {
        addAll(ColorPalette.shades.map {
          it.name
        })
      }
      items = shades
    }
  }

  fun getShadeColors(
    shade: ColorShade,
    distinct: Boolean
  ): ArrayList<Colorx> {
    return ColorPalette.shadesOf(getApplication(), shade.shade, distinct)
  }

}
