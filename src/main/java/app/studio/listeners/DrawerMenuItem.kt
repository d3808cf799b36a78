package app.studio.listeners

import androidx.annotation.DrawableRes

/**
 * One row of a drawer or list menu (MenuView, MenuDialog, MenuBottomSheet): an icon and a title.
 * The icon resource also identifies the item, so click handlers match on id (or icon) and each
 * item of a menu needs its own icon; items built with icon 0 are told apart by position.
 */
class DrawerMenuItem(
    @DrawableRes val icon: Int,
    val title: String
) {
    val id: Int
        get() = icon
}
