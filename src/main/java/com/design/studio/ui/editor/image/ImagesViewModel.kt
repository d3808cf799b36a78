/*
 * Declares a view model that adds nothing to AppViewModel's behavior.
 */
package com.design.studio.ui.editor.image

import android.app.Application
import app.viewmodel2.AppViewModel

class ImagesViewModel(application: Application) : AppViewModel(application) {

}
