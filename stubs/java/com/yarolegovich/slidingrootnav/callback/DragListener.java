// Stand-in for sliding-root-nav (com.yarolegovich.slidingrootnav.callback.DragListener): not served by any registry.
package com.yarolegovich.slidingrootnav.callback;

/** Told each step of the menu's movement: progress 0 (closed) to 1 (open). */
public interface DragListener {
    void onDrag(float progress);
}
