package com.design.studio.ui.boards.presets

import android.net.Uri
import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/** A picture of the user's own, picked as the background of a new board: its path and its uri. */
@Parcelize
data class LocalBackground(val path: String, val uri: Uri) : Parcelable
