/*
 * Abstract binding base for a layout that exposes no views or variables; its constructor tracks no
 * observable fields.
 */
package app.binding2;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class BoardEditorBinding extends ViewDataBinding {

  public BoardEditorBinding(Object _bindingComponent, View _root) {
    super(_bindingComponent, _root, 0);
  }
}
