// Stand-in for sliding-root-nav (com.yarolegovich.slidingrootnav.SlideGravity): not served by any registry.
package com.yarolegovich.slidingrootnav;

/** The side the menu lies on; the content slides towards the other side. */
public enum SlideGravity {
    LEFT,
    RIGHT
}
