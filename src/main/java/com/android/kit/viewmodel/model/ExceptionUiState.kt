/*
 * UI state wrapping an exception; a bare message becomes an Exception, and a missing localized
 * message reads "Error".
 */
package com.android.kit.viewmodel.model

class ExceptionUiState(val exception: Exception) : UiState {
    constructor(message: String) : this(Exception(message))

    @Suppress("NOTHING_TO_INLINE")
    inline fun getLocalizedMessage(): String {
        return exception.localizedMessage ?: "Error"
    }

}
