// Stand-in for sliding-root-nav (com.yarolegovich.slidingrootnav.SlidingRootNav): not served by any registry.
package com.yarolegovich.slidingrootnav;

/** The menu that {@link SlidingRootNavBuilder#inject()} set up behind an activity's content. */
public interface SlidingRootNav {
    boolean isMenuClosed();

    void openMenu(boolean animated);

    void closeMenu(boolean animated);
}
