/*
 * A view model holding three observable MutableLiveData values: a folders list, a listing list
 * (both of any element type) and an error, which callers can set and observe.
 */
package com.design.studio.ui.editor.text.background.viewmodel

import android.app.Application
import androidx.lifecycle.MutableLiveData
import com.design.studio.ui.editor.text.background.model.StockTextBackgroundRepository
import app.viewmodel2.AppViewModel

class StockTextBackgroundViewModel(
    application: Application,
    repository: StockTextBackgroundRepository
) : AppViewModel(application)
{
    val folders = MutableLiveData<List<Any>>()

    val listing = MutableLiveData<List<Any>>()

    val error = MutableLiveData<Throwable>()
}
