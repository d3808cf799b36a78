/*
 * Binds a sticker list item. setSticker stores a sticker and marks it dirty, and executeBindings
 * later reads its name, lock state and visibility into a text view and two icons. Views listed in
 * VIEW_IDS are found by id, while the root card and the three bound views are found by their
 * layout tags and have those tags cleared. Dirty bits are read and reset under the object's lock,
 * and a pass writes all three views together.
 */
package app.binding2;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.design.studio.model.sticker.StickerData;
import com.logo.maker.studio.R;
import com.makeramen.roundedimageview.RoundedImageView;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.adapters.TextViewBindingAdapter;

public final class StickerItemBinding extends StickerItemBaseBinding {
  public static final SparseIntArray VIEW_IDS = new SparseIntArray();

  public long dirtyFlags = -1;

  static {
    // Slots start at 4 because slots 0 to 3 hold the card root and the three views located by tag.
    StickerItemBinding.VIEW_IDS.put(R.id.rootSmallLayout, 4);
    StickerItemBinding.VIEW_IDS.put(R.id.imageViewContainer, 5);
    StickerItemBinding.VIEW_IDS.put(R.id.placeHolderImageView, 6);
    StickerItemBinding.VIEW_IDS.put(R.id.imageView, 7);
    StickerItemBinding.VIEW_IDS.put(R.id.handleView, 8);
  }

  public StickerItemBinding(final androidx.databinding.DataBindingComponent pSBindingComponent,
      final View root) {
    // 9 is the highest slot, 8, plus one.
    this(pSBindingComponent, root,
        ViewDataBinding.mapBindings(pSBindingComponent, root, 9, null, VIEW_IDS));
  }

  private StickerItemBinding(final androidx.databinding.DataBindingComponent pSBindingComponent,
      final View root, final Object[] bindings) {
    super(
        pSBindingComponent,
        root,
        (AppCompatImageView) bindings[8],
        (RoundedImageView) bindings[7],
        (RelativeLayout) bindings[5],
        (AppCompatImageView) bindings[2],
        (AppCompatImageView) bindings[6],
        (AppCompatTextView) bindings[1],
        (AppCompatImageView) bindings[3]);
    // View the base class keeps no field for.
    ConstraintLayout rootSmallLayout = (ConstraintLayout) bindings[4];
    // These four setTag(null) calls cover exactly the views in slots 0 to 3, the ones not named in
    // VIEW_IDS.
    super.lockIcon.setTag(null);
    ((CardView) bindings[0]).setTag(null);
    super.nameText.setTag(null);
    super.visibilityIcon.setTag(null);
    root.setTag(R.id.dataBinding, this);
    invalidateAll();
  }

  @Override
  public final void executeBindings() {
    long pSDirtyFlags;
    synchronized (this) {
      pSDirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0;
    }
    // These are the defaults for a null sticker: not locked, not visible and no name. They bind
    // the open lock, the crossed-out eye and empty text.
    boolean oStickerItemViewIsLockedAtC = false;
    boolean oStickerItemViewIsVisibleAtC = false;
    Drawable oStickerItemViewLockDrawableAtCompCo = null;
    StickerData oStickerItemViewStickerAtCompConst = super.mSticker;
    String oStickerItemViewNameAtCompConstructor = null;
    Drawable oStickerItemViewVisibilityDrawableAtCompCon = null;
    // Bit 1 comes from setSticker and bit 2 from invalidateAll, and either one recomputes everything.
    // Example: after construction the flags are 2, and 2 & 3 = 2, so the first pass binds even
    // with no sticker set.
    if ((pSDirtyFlags & 3L) != 0) {
      if (oStickerItemViewStickerAtCompConst != null) {
        oStickerItemViewIsLockedAtC = oStickerItemViewStickerAtCompConst.isLocked();
        oStickerItemViewIsVisibleAtC = oStickerItemViewStickerAtCompConst.isVisible();
        oStickerItemViewNameAtCompConstructor = oStickerItemViewStickerAtCompConst.getName();
      }
      if ((pSDirtyFlags & 3L) != 0) {
        if (oStickerItemViewIsLockedAtC) {
          pSDirtyFlags |= 32L;
        } else {
          pSDirtyFlags |= 16L;
        }
      }
      if ((pSDirtyFlags & 3L) != 0) {
        if (oStickerItemViewIsVisibleAtC) {
          pSDirtyFlags |= 8L;
        } else {
          pSDirtyFlags |= 4L;
        }
      }
      // Each drawable is resolved with the context of the view that shows it, through
      // AppCompatResources so vector drawables load on older platforms.
      final Context pSContext = super.lockIcon.getContext();
      // Example: a sticker with isLocked true gets ic_lock_closed, and false, or no sticker, gets
      // ic_lock_open.
      final int pSDrawable = oStickerItemViewIsLockedAtC
          ? R.drawable.ic_lock_closed : R.drawable.ic_lock_open;
      oStickerItemViewLockDrawableAtCompCo = AppCompatResources.getDrawable(pSContext, pSDrawable);
      final Context pSContext3 = super.visibilityIcon.getContext();
      final int pSDrawable2 = oStickerItemViewIsVisibleAtC
          ? R.drawable.ic_eye : R.drawable.ic_eye_off;
      oStickerItemViewVisibilityDrawableAtCompCon = AppCompatResources.getDrawable(pSContext3, pSDrawable2);
    }
    // The mask is the same as in the compute block, so the three views are written only on passes
    // where the values were just recomputed. With flags 0, nothing is touched.
    if ((pSDirtyFlags & 3L) != 0) {
      super.lockIcon.setImageDrawable(oStickerItemViewLockDrawableAtCompCo);
      TextViewBindingAdapter.setText(super.nameText, oStickerItemViewNameAtCompConstructor);
      super.visibilityIcon.setImageDrawable(oStickerItemViewVisibilityDrawableAtCompCon);
    }
  }

  @Override
  public final boolean hasPendingBindings() {
    synchronized (this) {
      if (dirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public final void invalidateAll() {
    synchronized (this) {
      // 2 is the bit for a full refresh, kept apart from bit 1, which setSticker sets.
      dirtyFlags = 2;
    }
    super.requestRebind();
  }

  @Override
  public final boolean onFieldChange(
      final int fieldId, final Object localFieldId, final int state) {
    // No field of this binding is observed, so every field id falls to the default and causes no
    // rebind.
    switch(fieldId) {
      default:
        return false;
    }
  }

  /** Sets the sticker shown by this item. */
  @Override
  public final void setSticker(final StickerData stickerData) {
    // The field is written before the dirty bit is set, so a pass triggered by that bit reads the
    // new sticker.
    super.mSticker = stickerData;
    synchronized(this) {
      // OR instead of assigning, so a pending bit 2 from invalidateAll is not lost.
      dirtyFlags |= 1L;
    }
    super.notifyPropertyChanged(11);
    // The views change only when executeBindings runs. This method itself touches no view.
    super.requestRebind();
  }
}
