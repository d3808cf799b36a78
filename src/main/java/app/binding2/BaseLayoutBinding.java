/*
 * Base binding holding a content object and a toolbar group; the three-argument form leaves
 * toolbar null, so a subclass built that way must not rely on a toolbar.
 */
package app.binding2;

import android.view.View;
import android.view.ViewGroup;

import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

public abstract class BaseLayoutBinding extends ViewDataBinding {
    public final Object content;
    public ViewGroup toolbar;

    public BaseLayoutBinding(Object obj, View view, Object obj2, ViewGroup viewGroup) {
        super(obj, view, 0);
        this.content = obj2;
        this.toolbar = viewGroup;
    }
    public BaseLayoutBinding(Object obj, View view, CardView cardView) {
        super(obj, view, 0);
        this.content = cardView;
    }

}
