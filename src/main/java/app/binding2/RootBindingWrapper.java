/*
 * View binding wrapper over a ConstraintLayout root and one content view, with index recording
 * which layout variant it wraps. getRoot returns rootLayout whatever the index is. getEditText
 * casts the content view for the variant whose content is an edit text.
 */
package app.binding2;

import android.view.View;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class RootBindingWrapper implements ViewBinding {

  public final int index;

  public final ConstraintLayout rootLayout;

  public final View contentView;

  public RootBindingWrapper(ConstraintLayout rootLayout, View contentView, int index) {
        super();
        this.index = index;
        this.rootLayout = rootLayout;
        this.contentView = contentView;

    }

  /** The content view of content_edit_text (index 0), which is its edit text. */
  public final AppCompatEditText getEditText() {
    // Throws ClassCastException when the wrapped content view is of another type.
    return (AppCompatEditText) contentView;
  }

  @Override
  public final View getRoot() {
    // Every variant uses the constraint layout as its root.
    switch (this.index) {
      case 0:
        return switch (this.index) {
          case 0 -> rootLayout;
          default -> rootLayout;
        };
      default:
        return switch (this.index) {
          case 0 -> rootLayout;
          default -> rootLayout;
        };
    }
  }
}
