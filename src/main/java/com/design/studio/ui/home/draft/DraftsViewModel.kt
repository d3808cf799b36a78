package com.design.studio.ui.home.draft

import android.app.Application
import app.livedata.SingleLiveEvent
import app.viewmodel2.AppViewModel
import drafts.DraftRepository

class DraftsViewModel(
    application: Application,
    private val drafts: DraftRepository
) : AppViewModel(application) {
    /**
     * Typed as Any, so observers receive values without a specific type.
     */
    private val mutableDrafts = SingleLiveEvent<Any>()
}
