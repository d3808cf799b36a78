package home

import app.ui.home.HomeSlideListener
import com.design.studio.ui.home.HomeActivity
import com.yarolegovich.slidingrootnav.callback.DragListener

/**
 * The home drawer's drag listener: as the drawer moves, HomeSlideListener recolours the system bars
 * and shows the divider only while the drawer is fully open.
 */
class HomeDrawerListener(activity: HomeActivity) : DragListener by HomeSlideListener(activity)
