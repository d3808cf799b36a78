/*
 * Profile screen ViewModel that exposes one untyped MutableLiveData; the repository argument is
 * accepted but never kept.
 */
package com.design.studio.ui.profile

import android.app.Application

import androidx.lifecycle.MutableLiveData

import app.viewmodel2.AppViewModel

import profile.ProfileRepository

class ProfileViewModel(application: Application, premium: ProfileRepository) :
    AppViewModel(application) {
    val goProductInfo1 = MutableLiveData<Any>()
}
