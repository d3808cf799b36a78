package com.design.studio.ui.editor.text.font

import android.app.Application
import androidx.lifecycle.MutableLiveData
import com.design.studio.model.google.FontGoogle
import app.editor.fonts.FontsRepository
import app.viewmodel2.AppViewModel

class FontsViewModel(application: Application, val repository: FontsRepository) :
    AppViewModel(application)
{
    /**
     * fonts refers to this same instance, so anything posted here reaches observers of fonts.
     */
    private val mutableFonts = MutableLiveData<List<FontGoogle>>()
    val fonts: MutableLiveData<List<FontGoogle>> = mutableFonts
}
