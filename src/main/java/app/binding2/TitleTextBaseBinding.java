/*
 * Abstract data-binding base that exposes a LinearLayout container and its title text view as
 * final fields, assigned once in the constructor with zero locally observed fields.
 */
package app.binding2;

import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

public abstract class TitleTextBaseBinding extends ViewDataBinding {
    public final LinearLayout container;
    public final AppCompatTextView titleView;

    public TitleTextBaseBinding(Object _bindingComponent, View _root, LinearLayout container, AppCompatTextView titleView) {
        super(_bindingComponent, _root, 0);
        this.container = container;
        this.titleView = titleView;
    }
}
