/*
 * Binds a coordinator-rooted editor layout. The constructor locates sixteen views through
 * ViewDataBinding.mapBindings, clears their layout tags, registers itself on the root and calls
 * invalidateAll. It keeps only three text views. invalidateAll sets the dirty bit and schedules
 * executeBindings, which sets the text of those three views to null. No variables or observable
 * fields exist, so onFieldChange always reports no change and invalidateAll is the only way to get
 * a rebind.
 */
package app.binding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;

import com.google.android.material.card.MaterialCardView;
import com.logo.maker.studio.R;

import androidx.databinding.adapters.TextViewBindingAdapter;

public final class BoardEditorBindingImpl extends BoardEditorBinding {
  /**
   * Maps view ids to slots in the bindings array; slots 4 to 15 come from this map, while slot 0
   * is the root and slots 1 to 3 are filled by mapBindings without it.
   */
  public static final SparseIntArray viewIdMap = new SparseIntArray();

  static {
    viewIdMap.put(R.id.toolbar, 4);
    viewIdMap.put(R.id.rootLayout, 5);
    viewIdMap.put(R.id.sizeTextLayout, 6);
    viewIdMap.put(R.id.rotateButton, 7);
    viewIdMap.put(R.id.boardCardView, 8);
    viewIdMap.put(R.id.backgroundView, 9);
    viewIdMap.put(R.id.presetBigImageView2, 10);
    viewIdMap.put(R.id.presetBigImageView1, 11);
    viewIdMap.put(R.id.presetImageView, 12);
    viewIdMap.put(R.id.frameLayout, 13);
    viewIdMap.put(R.id.bottomBarrier, 14);
    viewIdMap.put(R.id.bannerAdContainerView, 15);
  }

  // views
  public final TextView primaryTextView;

  public final TextView secondaryTextView;

  public final TextView tertiaryTextView;

  /**
   * Dirty bits guarded by this object's monitor; it starts with every bit set, but the
   * constructor's invalidateAll overwrites it with 0x2 before any pass runs.
   */
  public long mDirtyFlags = -1L;

  public BoardEditorBindingImpl(final DataBindingComponent bindingComponent, final View root) {
    // The 16 is the bindings array length, one slot for each view index from 0 to 15.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 16, null, viewIdMap));
  }

  private BoardEditorBindingImpl(final DataBindingComponent bindingComponent, final View root,
      final Object[] bindings) {
    super(bindingComponent, root
    );
    // these views are only type-checked, the binding keeps no reference to them
    final View backgroundView = (View) bindings[9]
        ;
    final FragmentContainerView _old_bannerAdContainerView = (FragmentContainerView) bindings[15]
        ;
    final MaterialCardView _old_boardCardView = (MaterialCardView) bindings[8]
        ;
    final Barrier _old_bottomBarrier = (Barrier) bindings[14]
        ;
    final FrameLayout _old_frameLayout = (FrameLayout) bindings[13]
        ;
    final ImageView presetBigImageView1 = (ImageView) bindings[11]
        ;
    final ImageView presetBigImageView2 = (ImageView) bindings[10]
        ;
    final ImageView presetImageView = (ImageView) bindings[12]
        ;
    final ConstraintLayout rootLayout = (ConstraintLayout) bindings[5]
        ;
    final AppCompatImageView rotateButton = (AppCompatImageView) bindings[7]
        ;
    final LinearLayout sizeTextLayout = (LinearLayout) bindings[6]
        ;
    final Toolbar toolbar = (Toolbar) bindings[4]
        ;
    ((CoordinatorLayout) bindings[0]).setTag(null);
    // Slots 1 to 3 become fields, and each has its layout tag cleared right after it is stored,
    // like the root's.
    this.primaryTextView = (TextView) bindings[1]
        ;
    this.primaryTextView.setTag(null);
    this.secondaryTextView = (TextView) bindings[2]
        ;
    this.secondaryTextView.setTag(null);
    this.tertiaryTextView = (TextView) bindings[3]
        ;
    this.tertiaryTextView.setTag(null);
    // Stores this binding under the dataBinding key so DataBindingUtil.getBinding on the root
    // returns it; this keyed tag is kept apart from the plain tags cleared above.
    root.setTag(R.id.dataBinding, this);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // 0x2 is the full-rebind bit; executeBindings masks with 0x3, so this bit alone is enough
        // to reapply the three texts.
        mDirtyFlags = 0x2L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        // Any nonzero bit, set by invalidateAll and not yet consumed by executeBindings, means
        // work is pending.
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  public boolean onFieldChange(final int localFieldId, final Object observable, final int fieldId) {
    // No observable fields are registered, because the base constructor was given a count of 0, so
    // no field change ever needs a rebind.
    return false;
  }

  @Override
  public void executeBindings() {
    long dirtyFlags = 0;
    // Snapshot and clear under the lock so a bit set by another thread after this point is kept
    // for the next pass instead of lost.
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }

    // Example: after invalidateAll the snapshot is 0x2, and 0x2 & 0x3 = 0x2, so all three texts
    // are set to null; with a zero snapshot nothing is touched.
    if ((dirtyFlags & 0x3L) != 0) {
      TextViewBindingAdapter.setText(this.primaryTextView, (java.lang.CharSequence)null);
      TextViewBindingAdapter.setText(this.secondaryTextView, (java.lang.CharSequence)null);
      TextViewBindingAdapter.setText(this.tertiaryTextView, (java.lang.CharSequence)null);
    }
  }
}
