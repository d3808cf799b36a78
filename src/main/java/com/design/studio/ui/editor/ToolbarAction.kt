package com.design.studio.ui.editor

import app.billing.BillingViewModel

/**
 * The Boolean argument is not read; every call opens the premium screen.
 */
class ToolbarAction(private val activity: EditorActivity) : (Boolean) -> Unit {

    /**
     * Starts the premium activity through the main view model.
     */
    override fun invoke(value: Boolean) {
        BillingViewModel.startPremiumActivity(activity)
    }
}
