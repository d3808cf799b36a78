package app.editor.handlers

import androidx.viewbinding.ViewBinding
import app.base.ui.BaseFragment

/**
 * Base of the sticker control panels (nudge): each panel inflates its own binding and reads it
 * through [binding] cast to that type.
 */
abstract class BaseControlsFragment : BaseFragment<ViewBinding>()
