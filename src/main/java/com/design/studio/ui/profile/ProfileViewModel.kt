package com.design.studio.ui.profile

import android.app.Application

import androidx.lifecycle.MutableLiveData

import app.viewmodel2.AppViewModel

import repository.PremiumRepository

class ProfileViewModel(application: Application, premium: PremiumRepository) :
    AppViewModel(application) {
    /**
     * Typed as Any, so observers cannot rely on the posted value's type.
     */
    val goProductInfo1 = MutableLiveData<Any>()
}
