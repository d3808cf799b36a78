/*
 * Concrete StockBackgroundBinding. The constructor maps seven slots by view id, passes five views
 * to the superclass, stores itself on the root and schedules a rebind. setBackground only stores
 * the model; it sets no dirty bit and requests no rebind, and executeBindings only clears the
 * flags, so the image, lock and download views change only where other code sets them directly.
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

import com.design.studio.ui.editor.background.stock.model.entity.StockBackground;
import com.logo.maker.studio.R;

public final class StockBackgroundItemBinding extends StockBackgroundBinding {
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

   public StockBackgroundItemBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
      // 7 slots, the root plus six ids; bindings[6] is the highest slot read.
      this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, null, viewIdToIndex));
   }

   private StockBackgroundItemBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
      super(bindingComponent, root, (CardView)bindings[1], (RelativeLayout)bindings[3], (AppCompatImageView)bindings[2], (AppCompatImageView)bindings[6], (AppCompatImageView)bindings[4]);
      // the free label is mapped but not kept as a field
      TextView freeTextView = (TextView)bindings[5];
      // Arguments follow the superclass parameters, not slot order. Slot 3 (downloadLayout) comes
      // before slot 2 (imageView), and slot 6 comes before slot 4.
      // -1 keeps every bit set until the first executeBindings pass.
      this.dirtyFlags = -1L;
      ((ConstraintLayout)bindings[0]).setTag((Object)null);
      root.setTag(R.id.dataBinding, this);
      // Replaces the -1 with 2 and requests a rebind, which only clears the flags.
      this.invalidateAll();
   }

   @Override
   public void executeBindings() {
      synchronized(this) {
         // Clears whichever bit was set; hasPendingBindings then stays false until the next
         // invalidateAll.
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
         this.dirtyFlags = 2L;
      }

      this.requestRebind();
   }

   @Override
   public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
      return false;
   }

   @Override
   public void setBackground(StockBackground background) {
      // No rebind follows, so callers that want visible changes must update the views themselves.
      this.background = background;
   }
}
