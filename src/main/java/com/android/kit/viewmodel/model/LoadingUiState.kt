/*
 * UI state carrying a loading flag and an optional message.
 */
package com.android.kit.viewmodel.model

class LoadingUiState constructor(val isLoading: Boolean, val message: String? = null) : UiState
