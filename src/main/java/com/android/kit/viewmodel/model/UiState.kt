package com.android.kit.viewmodel.model

/**
 * State a ViewModel publishes to its screen: LoadingUiState, ExceptionUiState or SuccessUiState.
 */
interface UiState
