/*
 * Binds a TemplateCategory's title to the row's title view; the other views are only exposed for
 * other code to drive. setCategory stores the category and sets bit 0x1, and invalidateAll sets
 * bit 0x2. Either one schedules executeBindings, which writes the title into the text view, or
 * null when there is no category.
 */
package app.binding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.design.studio.ui.home.template.entity.TemplateCategory;
import com.logo.maker.studio.R;

import androidx.databinding.adapters.TextViewBindingAdapter;

public final class TemplateCategoryItemBindingImpl extends TemplateCategoryItemBinding {
  /**
   * Ids mapped to slots 2 to 4; slot 0 is the root and slot 1 the title, both filled by
   * mapBindings without this map.
   */
  public static final SparseIntArray viewIdMap = new SparseIntArray();

  static {
    viewIdMap.put(R.id.availabilityIndicator, 2);
    viewIdMap.put(R.id.recyclerView, 3);
    viewIdMap.put(R.id.downloadingPlaceholder, 4);
  }

  public long mDirtyFlags = -1L;

  public TemplateCategoryItemBindingImpl(final DataBindingComponent bindingComponent,
      final View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, null, viewIdMap));
  }

  private TemplateCategoryItemBindingImpl(final DataBindingComponent bindingComponent,
      final View root, final Object[] bindings) {
    // The argument order follows the base constructor: indicator (2), placeholder (4), recycler
    // view (3), title (1).
    super(bindingComponent, root, (View) bindings[2], (LinearLayoutCompat) bindings[4],
        (RecyclerView) bindings[3], (TextView) bindings[1]);
    ((ConstraintLayout) bindings[0]).setTag(null);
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
  public boolean onFieldChange(final int localFieldId, final Object observable, final int fieldId) {
    return false;
  }

  @Override
  public void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    TemplateCategory category = mCategory;
    java.lang.String categoryTitle = null;

    // Example: a pass after only setCategory has the snapshot 0x1, and 0x1 & 0x3 = 0x1, so the
    // title is refreshed; a zero snapshot skips it.
    long dirtyFlagsCategory = dirtyFlags & 0x3L;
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
  public void setCategory(TemplateCategory Category) {
    this.mCategory = Category;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    // Listeners hear of the change before the rebind is requested.
    notifyPropertyChanged(3);
    requestRebind();
  }
}
