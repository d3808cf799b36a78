package com.design.studio.ui.editor.text.font

import android.app.Application
import androidx.lifecycle.w
import com.design.studio.model.google.FontGoogle
import app.editor.fonts.FontsRepository
import app.viewmodel2.AppViewModel

class FontsViewModel(application: Application, val repository: FontsRepository) :
    AppViewModel(application)
{
    /**
     * fonts refers to this same instance, so anything posted here reaches observers of fonts.
     */
    private val mutableFonts = w<List<FontGoogle>>()
    val fonts: w<List<FontGoogle>> = mutableFonts
}
