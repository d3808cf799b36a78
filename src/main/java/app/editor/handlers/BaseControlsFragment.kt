package app.editor.handlers

import androidx.viewbinding.ViewBinding
import app.base.ui.BaseFragment

/**
 * Base of the small control panels shown inside a tool panel; each inflates its own layout and
 * casts [binding] to that layout's binding.
 */
abstract class BaseControlsFragment : BaseFragment<ViewBinding>()
