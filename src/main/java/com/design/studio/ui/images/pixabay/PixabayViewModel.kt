package com.design.studio.ui.images.pixabay

import android.app.Application
import app.viewmodel2.AppViewModel
import pixabay.PixabayRepository

/** The Pixabay page's model; no screen shows Pixabay images yet. */
class PixabayViewModel(
    application: Application,
    private val repository: PixabayRepository
) : AppViewModel(application)
