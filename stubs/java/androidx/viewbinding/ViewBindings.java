// Stand-in for androidx.viewbinding.ViewBindings (viewbinding library, not served by any registry).
package androidx.viewbinding;

import android.view.View;
import android.view.ViewGroup;

/** Lookup helper used by view-binding classes to find a view of an included layout. */
public final class ViewBindings {
    private ViewBindings() {
    }

    /** Finds the direct child of rootView with the given id, or null; rootView itself is not a match. */
    public static <T extends View> T findChildViewById(View rootView, int id) {
        if (!(rootView instanceof ViewGroup)) {
            return null;
        }
        ViewGroup group = (ViewGroup) rootView;
        for (int i = 0; i < group.getChildCount(); i++) {
            View found = group.getChildAt(i).findViewById(id);
            if (found != null) {
                @SuppressWarnings("unchecked")
                T view = (T) found;
                return view;
            }
        }
        return null;
    }
}
