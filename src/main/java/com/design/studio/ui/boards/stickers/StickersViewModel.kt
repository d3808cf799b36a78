/*
 * A view model bound to the application. Its onInit call has no effect.
 */
package com.design.studio.ui.boards.stickers

import android.app.Application
import app.viewmodel2.AppViewModel

class StickersViewModel constructor(
  application: Application
) : AppViewModel(application) {

  fun onInit() {}

}
