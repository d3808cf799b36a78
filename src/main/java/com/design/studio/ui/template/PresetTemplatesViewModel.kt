/*
 * Loads preset board templates for a stock logo from an asset folder and publishes the resulting
 * list through LiveData.
 */
package com.design.studio.ui.template

import android.app.Application

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope

import app.viewmodel2.AppViewModel

import com.design.studio.model.Board
import com.design.studio.ui.content.logo.model.entity.StockLogo

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class PresetTemplatesViewModel(application: Application) : AppViewModel(application) {

    private val _templates = MutableLiveData<ArrayList<Board>>()
    val templatesData = _templates

    fun loadTemplates(logo: StockLogo, assetFolderPath: String) {
        viewModelScope.launch(Dispatchers.IO) {
            // The load runs on the IO dispatcher, so postValue is used instead of setValue. The
            // job is cancelled if the ViewModel is cleared.
            _templates.postValue(PresetTemplatesLoader(assetFolderPath, logo).load(getApplication()))
        }
    }
}
