/*
 * Adds no members to AppViewModel; the executors and repository arguments are not kept as
 * properties.
 */
package com.design.studio.ui.edittext

import android.app.Application
import textstyle.TextStyleRepository
import app.executors.AppExecutors
import app.viewmodel2.AppViewModel

class EditTextViewModel(
    application: Application,
    appExecutors: AppExecutors,
    repository: TextStyleRepository
) : AppViewModel(application)
{
}
