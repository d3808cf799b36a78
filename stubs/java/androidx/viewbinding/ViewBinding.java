// Stand-in for androidx.viewbinding.ViewBinding (viewbinding library, not served by any registry).
package androidx.viewbinding;

import android.view.View;

/** A class that holds the views of one layout; getRoot gives the layout's outermost view. */
public interface ViewBinding {
    View getRoot();
}
