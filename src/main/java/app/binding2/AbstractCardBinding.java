/*
 * Holds the views shared by card-style bindings: a container, a content view and a label, plus an
 * optional picker group. Subclasses pass the views found in their layout to one of two
 * constructors.
 */
package app.binding2;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.card.MaterialCardView;

public abstract class AbstractCardBinding extends ViewDataBinding {
  public final ViewGroup containerView;

  public final View contentView;

  public final View labelView;

  public ViewGroup pickerView;

  public AbstractCardBinding(Object _bindingComponent, View _root, ViewGroup containerView,
      View contentView, View labelView, ViewGroup pickerView) {
    super(_bindingComponent, _root, 0);
    this.containerView = containerView;
    this.contentView = contentView;
    this.labelView = labelView;
    this.pickerView = pickerView;
  }

  /**
   * Typed variant for a card with an image and a label. pickerView stays null here, so callers
   * must check it before use.
   */
  public AbstractCardBinding(Object _bindingComponent, View _root, MaterialCardView containerView,
      AppCompatImageView contentView, TextView labelView) {
    super(_bindingComponent, _root, 0);
    this.containerView = containerView;
    this.contentView = contentView;
    this.labelView = labelView;
  }
}
