/*
 * An auth view model that hands only the application to AppViewModel and adds no members.
 */
package com.design.studio.ui.auth

import android.app.Application
import app.executors.AppExecutors
import app.viewmodel2.AppViewModel

class AuthViewModel (application: Application,appExecutors:AppExecutors) : AppViewModel(application)
