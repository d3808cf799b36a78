/*
 * Abstract binding exposing only a MenuView; its inflate builds the binding from
 * dialog_export_options with no parent and without attaching it.
 */
package app.binding2;

import android.view.LayoutInflater;
import androidx.databinding.DataBindingUtil;
import com.logo.maker.studio.R;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.design.studio.view.MenuView;

public abstract class MenuBinding extends ViewDataBinding {

  public static final int FLAG_NONE = 0;

  public final MenuView menuView;

  public MenuBinding(Object _bindingComponent, View _root, MenuView menuView) {
    super(_bindingComponent, _root, 0);
    this.menuView = menuView;
  }

  /** Inflates dialog_export_options and returns its binding. */
  public static MenuBinding inflate(LayoutInflater inflater) {
    // With a null parent, the root gets no layout params from a container and is returned
    // unattached.
    return DataBindingUtil.inflate(inflater, R.layout.dialog_export_options, null, false);
  }
}
