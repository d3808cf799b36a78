/*
 * Concrete binding for activity_images that gives SearchBindingBase its back, search and clear
 * buttons, the edit text, two groups, the tabs, the view pager and the category list. mapBindings
 * fills a 17-slot array with the CoordinatorLayout root at slot 0 and sixteen views at the slots
 * listed in sViewsWithIds, and the constructor picks nine of them by index. There are no bound
 * variables, so executeBindings only clears mDirtyFlags.
 */
package app.binding2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.Group;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

public final class SearchBinding extends SearchBindingBase {

  public static final SparseIntArray sViewsWithIds;

  public long mDirtyFlags;

  public SearchBinding(DataBindingComponent component, View root) {
    // 17 is the root slot plus the sixteen ids, so adding an id to sViewsWithIds means raising
    // this count too.
    this(component, root, ViewDataBinding.mapBindings(component, root, 17, null, sViewsWithIds));
  }

  private SearchBinding(DataBindingComponent component, View root,
      Object[] bindings) {
    // Each cast reads the slot that its id got in the static table, for example backButton at slot
    // 4 and categoryRecyclerView at slot 14. Changing a table entry without updating these indexes
    // hands the wrong view to the base.
    super(component, root,
        (AppCompatImageView) bindings[4],
        (RecyclerView) bindings[14],
        (AppCompatImageView) bindings[9],
        (AppCompatImageView) bindings[8],
        (AppCompatEditText) bindings[7],
        (Group) bindings[10],
        (TabLayout) bindings[12],
        (Group) bindings[11],
        (ViewPager) bindings[13]);
    this.mDirtyFlags = -1L;
    ((CoordinatorLayout) bindings[0]).setTag(null);
    root.setTag(com.logo.maker.studio.R.id.dataBinding, this);
    invalidateAll();
  }

  @Override
  public final void executeBindings() {
    synchronized (this) {
      this.mDirtyFlags = 0L;
    }
  }

  @Override
  public final boolean hasPendingBindings() {

    synchronized (this) {
      if (this.mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public final void invalidateAll() {

    synchronized (this) {
      this.mDirtyFlags = 1L;
    }
    requestRebind();
  }

  @Override
  public final boolean onFieldChange(int i, Object obj, int i2) {
    return false;
  }

  static {
    SparseIntArray sparseIntArray = new SparseIntArray();
    sViewsWithIds = sparseIntArray;
    sparseIntArray.put(com.logo.maker.studio.R.id.appBarLayout, 1);
    sparseIntArray.put(com.logo.maker.studio.R.id.toolbar, 2);
    sparseIntArray.put(com.logo.maker.studio.R.id.titleTextView, 3);
    sparseIntArray.put(com.logo.maker.studio.R.id.backButton, 4);
    sparseIntArray.put(com.logo.maker.studio.R.id.cancelButton, 5);
    sparseIntArray.put(com.logo.maker.studio.R.id.doneButton, 6);
    sparseIntArray.put(com.logo.maker.studio.R.id.searchEditText, 7);
    sparseIntArray.put(com.logo.maker.studio.R.id.searchButton, 8);
    sparseIntArray.put(com.logo.maker.studio.R.id.clearButton, 9);
    sparseIntArray.put(com.logo.maker.studio.R.id.searchGroup, 10);
    sparseIntArray.put(com.logo.maker.studio.R.id.titleGroup, 11);
    sparseIntArray.put(com.logo.maker.studio.R.id.tabs, 12);
    sparseIntArray.put(com.logo.maker.studio.R.id.viewPager, 13);
    sparseIntArray.put(com.logo.maker.studio.R.id.categoryRecyclerView, 14);
    sparseIntArray.put(com.logo.maker.studio.R.id.bottomBarrier, 15);
    sparseIntArray.put(com.logo.maker.studio.R.id.bannerAdContainerView, 16);
  }
}
