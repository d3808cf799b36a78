/*
 * Binds the same seven-slot stock background layout as StockBackgroundItemBinding, but to
 * LabeledImageBinding, so only the free label and the placeholder image stay reachable. The card,
 * download layout, main image and lock icon are cast from their slots and then dropped. There is
 * no model; dirtyFlags only marks a pending rebind, set to 2 by invalidateAll and cleared by
 * executeBindings.
 */
package app.binding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.logo.maker.studio.R;

public final class StockBackgroundSimpleBinding extends LabeledImageBinding {
   /**
    * Six ids take slots 1 to 6; slot 0 is read as the root ConstraintLayout.
    */
   public static final SparseIntArray viewIdToIndex;
   public long dirtyFlags;

   static {
      SparseIntArray ids = new SparseIntArray();
      viewIdToIndex = ids;
      ids.put(R.id.cardView, 1);
      viewIdToIndex.put(R.id.imageView, 2);
      viewIdToIndex.put(R.id.downloadLayout, 3);
      viewIdToIndex.put(R.id.placeHolderImageView, 4);
      viewIdToIndex.put(R.id.freeTextView, 5);
      viewIdToIndex.put(R.id.lockImageView, 6);
   }

   public StockBackgroundSimpleBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
      // 7 slots, the root plus six ids; bindings[6] is the highest slot read.
      this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, null, viewIdToIndex));
   }

   private StockBackgroundSimpleBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
      super(bindingComponent, root, (TextView)bindings[5], (AppCompatImageView)bindings[4]);
      // only the free label and the placeholder image are kept as fields
      CardView cardView = (CardView)bindings[1];
      RelativeLayout downloadLayout = (RelativeLayout)bindings[3];
      TextView freeTextView = (TextView)bindings[5];
      AppCompatImageView imageView = (AppCompatImageView)bindings[2];
      AppCompatImageView lockImageView = (AppCompatImageView)bindings[6];
      // The free label becomes rootView in the superclass, and slot 4 (placeholder) becomes its
      // imageView.
      // -1 keeps every bit set until the first executeBindings pass.
      this.dirtyFlags = -1L;
      ((ConstraintLayout)bindings[0]).setTag((Object)null);
      // DataBindingUtil.getBinding on the root reads this tag back.
      root.setTag(R.id.dataBinding, this);
      this.invalidateAll();
   }

   @Override
   public void executeBindings() {
      synchronized(this) {
         // Nothing to apply to views; clearing the flags ends the pending state.
         this.dirtyFlags = 0L;
      }

   }

   @Override
   public boolean hasPendingBindings() {
      synchronized(this) {
         return this.dirtyFlags != 0L;
      }
   }

   @Override
   public void invalidateAll() {
      synchronized(this) {
         // Overwrites the constructor's -1 with 2; any nonzero value counts as pending.
         this.dirtyFlags = 2L;
      }

      this.requestRebind();
   }

   @Override
   public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
      // No observed fields exist, so no change can mark this binding dirty.
      return false;
   }
}
