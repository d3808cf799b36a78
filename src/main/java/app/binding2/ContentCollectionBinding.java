/*
 * Concrete binding that shows a ContentCollection's title in the inherited text view. setContent
 * and invalidateAll set bits in mDirtyFlags and ask for a rebind. executeBindings later takes and
 * clears those bits under the lock, and writes the title only when one of them was set.
 * hasPendingBindings reports whether any bit is still waiting to be applied.
 */
package app.binding2;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.design.studio.ui.editor.common.model.entity.ContentCollection;

import textbinding.TextBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;

public final class ContentCollectionBinding extends ContentBinding {

  /**
   * Bit 1 marks a new content value and bit 2 marks a full invalidation; the -1 set in the
   * constructor is replaced right away by invalidateAll.
   */
  public long mDirtyFlags;

  public ContentCollectionBinding(DataBindingComponent component, View root) {
    this(component, root, ViewDataBinding.mapBindings(component, root, 2, null, null));
  }

  private ContentCollectionBinding(DataBindingComponent component, View root,
      Object[] bindings) {
    super(component, root, (TextView) bindings[1]);
    this.mDirtyFlags = -1L;
    ((ConstraintLayout) bindings[0]).setTag(null);
    this.textView.setTag(null);
    root.setTag(com.logo.maker.studio.R.id.dataBinding, this);
    invalidateAll();
  }

  @Override
  public final void executeBindings() {
    long dirtyFlags;
    String str = null;
    synchronized (this) {
      dirtyFlags = this.mDirtyFlags;
      this.mDirtyFlags = 0L;
    }
    ContentCollection contentCollection = this.content;
    // Example: after only setContent the flags are 1, and 1 & 3 = 1, so the title is written; with
    // no bits set the text view is left alone.
    long titleFlags = dirtyFlags & 3L;
    // A null collection leaves str null, and that null is still passed to setText on the next
    // line.
    if (titleFlags != 0L && contentCollection != null) {
      str = contentCollection.getTitle();
    }
    if (titleFlags != 0L) {
      TextViewBindingAdapter.setText(this.textView, str);
    }
  }

  @Override
  public final boolean hasPendingBindings() {
    synchronized (this) {
      if (this.mDirtyFlags != 0) {
        return true;
      }
      return false;
    }
  }

  @Override
  public final void invalidateAll() {

    synchronized (this) {
      this.mDirtyFlags = 2L;
    }
    requestRebind();
  }

  @Override
  public final boolean onFieldChange(int i, Object obj, int i2) {
    return false;
  }

  @Override
  public final void setContent(ContentCollection contentCollection) {

    this.content = contentCollection;
    synchronized (this) {
      this.mDirtyFlags |= 1L;
    }
    notifyPropertyChanged(4);
    requestRebind();
  }
}
