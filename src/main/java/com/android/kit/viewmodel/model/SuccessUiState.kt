/*
 * Open UI state carrying optional result data, null by default.
 */
package com.android.kit.viewmodel.model

open class SuccessUiState<out T>(val data: T? = null) : UiState
