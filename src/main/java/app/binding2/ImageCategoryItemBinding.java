/*
 * Abstract binding for an image category card: it holds the card and its title view, keeps the
 * current ImageCategory in mCategory and leaves setCategory to subclasses, which also schedule the
 * rebind.
 */
package app.binding2;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

import com.design.studio.model.ImageCategory;

public abstract class ImageCategoryItemBinding extends ViewDataBinding {

  public final CardView cardView;

  public final AppCompatTextView titleView;

  /** The same title view, under its id name. */
  public final AppCompatTextView titleTextView;

  /**
   * Writing this field directly does not mark the binding dirty; only setCategory does.
   */
  public ImageCategory mCategory;

  public ImageCategoryItemBinding(Object _bindingComponent, View _root,
      CardView cardView, AppCompatTextView titleView) {
    super(_bindingComponent, _root, 0);
    this.cardView = cardView;
    this.titleView = titleView;
    this.titleTextView = titleView;
  }

  public abstract void setCategory(ImageCategory category);

  public ImageCategory getCategory() {
    return mCategory;
  }
}
