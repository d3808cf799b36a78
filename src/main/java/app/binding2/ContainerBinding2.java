package app.binding2;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * Holds the binding of the included content layout, set once by a subclass.
 */
public abstract class ContainerBinding2 extends ViewDataBinding {
    public static final int NONE;
    public final ContentLayoutBinding content;

    static {
        NONE = 0;
    }

    public ContainerBinding2(Object obj, View view, ContentLayoutBinding contentLayoutBinding) {
        super(0, view, obj);
        this.content = contentLayoutBinding;
    }
}
