/*
 * Binds an ImageCategory's title to the card's title view. setCategory stores the category and
 * sets bit 0x1, and invalidateAll sets bit 0x2; both schedule executeBindings. When either bit is
 * set, executeBindings copies the title, or null, into the text view.
 */
package app.binding2;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.design.studio.model.ImageCategory;
import com.logo.maker.studio.R;

import androidx.databinding.adapters.TextViewBindingAdapter;

public final class ImageCategoryItemBindingImpl extends ImageCategoryItemBinding {

  public long mDirtyFlags = -1L;

  public ImageCategoryItemBindingImpl(final DataBindingComponent bindingComponent,
      final View root) {
    // No id map is needed: the two slots are the root card at 0 and the title view at 1.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, null, null));
  }

  private ImageCategoryItemBindingImpl(final DataBindingComponent bindingComponent,
      final View root, final Object[] bindings) {
    super(bindingComponent, root, (CardView) bindings[0], (AppCompatTextView) bindings[1]);
    this.cardView.setTag(null);
    this.titleView.setTag(null);
    root.setTag(R.id.dataBinding, this);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 0x2L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  public void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    ImageCategory category = mCategory;
    java.lang.String categoryTitle = null;

    long dirtyFlagsCategory = dirtyFlags & 0x3L;
    // Trace: after setCategory the snapshot is 0x1, and masked it stays 0x1, so the title is read;
    // with a null category the text view gets null.
    if (dirtyFlagsCategory != 0) {
      if (category != null) {
        // read category.title
        categoryTitle = category.getTitle();
      }
    }
    if ((dirtyFlagsCategory) != 0) {
      TextViewBindingAdapter.setText(this.titleView, categoryTitle);
    }
  }

  @Override
  public void setCategory(ImageCategory Category) {
    this.mCategory = Category;
    // The category is stored before the bit is set, so the scheduled pass sees it.
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(3);
    requestRebind();
  }

  @Override
  public boolean onFieldChange(final int localFieldId, final Object observable, final int fieldId) {
    return false;
  }
}
