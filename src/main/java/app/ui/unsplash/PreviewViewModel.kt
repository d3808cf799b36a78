/*
 * View model that adds nothing to the shared loading, error and subscription state.
 */
package app.ui.unsplash

import android.app.Application

class PreviewViewModel(application: Application) :
    DisposableViewModel(application) {
}
