// Stand-in for sliding-root-nav (com.yarolegovich.slidingrootnav.transform.RootTransformation): not served by any registry.
package com.yarolegovich.slidingrootnav.transform;

import android.view.View;

/** Changes the activity's content view as the menu moves: progress 0 (closed) to 1 (open). */
public interface RootTransformation {
    void transform(float dragProgress, View rootView);
}
