/*
 * Base binding that keeps a layout's root view and, when the layout has one, a title text view for
 * subclasses that find them.
 */
package app.binding2;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class AbstractTextBinding extends ViewDataBinding {
  public final View rootLayout;

  public TextView titleView;

  /**
   * Image-root variant: titleView is left null, so readers must null-check it.
   */
  public AbstractTextBinding(Object _bindingComponent, View _root, AppCompatImageView rootLayout) {
    super(_bindingComponent, _root, 0);
    this.rootLayout = rootLayout;
  }

  public AbstractTextBinding(Object _bindingComponent, View _root, ConstraintLayout rootLayout,
      TextView titleView) {
    super(_bindingComponent, _root, 0);
    this.rootLayout = rootLayout;
    this.titleView = titleView;
  }
}
