/*
 * Abstract data binding base for the view_require_auth layout, holding its action button and a
 * linear layout; inflate is the way in and builds the concrete binding through DataBindingUtil.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.databinding.DataBindingUtil;
import com.logo.maker.studio.R;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.ViewDataBinding;

public abstract class ButtonLayoutBinding extends ViewDataBinding {

  public final AppCompatButton actionButton;

  public final LinearLayout requireLoginLayout;

  public ButtonLayoutBinding(Object bindingComponent, View root, AppCompatButton actionButton,
      LinearLayout buttonContainer) {
    // Passing 0 means no observable fields are tracked by this binding.
    super(bindingComponent, root, 0);
    this.actionButton = actionButton;
    // The constructor's buttonContainer argument is stored as requireLoginLayout, so callers reach
    // that layout only under this field name.
    this.requireLoginLayout = buttonContainer;
  }

  /** Inflates view_require_auth into parent (attached when attachToParent) and returns its binding. */
  public static ButtonLayoutBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    return DataBindingUtil.inflate(inflater, R.layout.view_require_auth, parent, attachToParent);
  }
}
