// Stand-in for sliding-root-nav (com.yarolegovich.slidingrootnav.transform.ScaleTransformation): not served by any registry.
package com.yarolegovich.slidingrootnav.transform;

import android.view.View;

/** Shrinks the content from full size when closed to endScale when the menu is open. */
public class ScaleTransformation implements RootTransformation {
    private final float endScale;

    public ScaleTransformation(float endScale) {
        this.endScale = endScale;
    }

    @Override
    public void transform(float dragProgress, View rootView) {
        float scale = 1f + (endScale - 1f) * dragProgress;
        rootView.setScaleX(scale);
        rootView.setScaleY(scale);
    }
}
