package com.design.studio.ui.boards

import app.drafts.DraftsFragment

/**
 * The home screen's "My designs" tab: the drafts grid (LAYOUT_TYPE 0) whose create action opens
 * the canvas presets.
 */
class BoardsFragment : DraftsFragment()
