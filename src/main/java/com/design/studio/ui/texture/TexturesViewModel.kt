/*
 * A view model built on AppViewModel from the application and a photo repository; its init block
 * creates a status holder set to LOADING and an empty list holder.
 */
package com.design.studio.ui.texture

import android.app.Application
import androidx.lifecycle.MutableLiveData
import app.network.Status2 as Status
import app.photosearch.UnsplashRepository
import app.viewmodel2.AppViewModel

class TexturesViewModel constructor(application: Application, repository: UnsplashRepository) :
    AppViewModel(application) {

    init {
        MutableLiveData<Status>().apply {
            value = Status.LOADING
        }
        MutableLiveData<ArrayList<Any>>().apply { value = ArrayList() }
    }
}
