/*
 * Abstract data binding base for activity_logo_collection that exposes only its Toolbar.
 */
package app.binding2;

import android.view.LayoutInflater;
import androidx.databinding.DataBindingUtil;
import com.logo.maker.studio.R;
import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;

public abstract class ToolbarBinding2 extends ViewDataBinding {

  public final Toolbar toolbar;

  public ToolbarBinding2(Object bindingComponent, View root, Toolbar toolbar) {
    super(bindingComponent, root, 0);
    this.toolbar = toolbar;
  }

  /** Inflates activity_logo_collection and returns its binding. */
  public static ToolbarBinding2 inflate(LayoutInflater inflater) {
    // No parent is given, so the returned root is not attached and the caller must place it, for
    // example as an activity's content view.
    return DataBindingUtil.inflate(inflater, R.layout.activity_logo_collection, null, false);
  }
}
