/*
 * Concrete binding for the gradient picker layout. The constructor maps the view tree into 11
 * slots through viewIdToIndex, passes ten of them to GradientPickerBinding in its parameter order,
 * stores itself on the root and schedules a rebind. No variables are bound, so dirtyFlags only
 * tracks whether a rebind is pending: invalidateAll sets 1, executeBindings resets it to 0 and
 * hasPendingBindings compares it with 0, each under the instance lock.
 */
package app.binding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.logo.maker.studio.R;
import com.oblemex.PickerRecyclerView;

public final class GradientPickerFragmentBinding extends GradientPickerBinding {
   /**
    * Ten ids take slots 1 to 10; slot 0 has no entry and is read as the root ConstraintLayout.
    */
   public static final SparseIntArray viewIdToIndex;
   public long dirtyFlags;

   static {
      SparseIntArray ids = new SparseIntArray();
      viewIdToIndex = ids;
      ids.put(R.id.gradientPickerView, 1);
      viewIdToIndex.put(R.id.selectionLayout, 2);
      viewIdToIndex.put(R.id.editColorButton, 3);
      viewIdToIndex.put(R.id.colorsRecyclerView, 4);
      viewIdToIndex.put(R.id.gradientTypeBtn, 5);
      viewIdToIndex.put(R.id.gradientTypeView, 6);
      viewIdToIndex.put(R.id.orientationBtn, 7);
      viewIdToIndex.put(R.id.orientationmageView, 8);
      viewIdToIndex.put(R.id.groupDetails, 9);
      viewIdToIndex.put(R.id.categoryPickerView, 10);
   }

   public GradientPickerFragmentBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
      // 11 is slot 0 plus the ten mapped ids; bindings[10] is read below, so the count must be at
      // least 11.
      this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 11, null, viewIdToIndex));
   }

   private GradientPickerFragmentBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
      super(bindingComponent, root, (PickerRecyclerView)bindings[10], (RecyclerView)bindings[4], (ConstraintLayout)bindings[0], (PickerRecyclerView)bindings[1], (CardView)bindings[5], (View)bindings[6], (Group)bindings[9], (CardView)bindings[7], (ImageView)bindings[8], (RelativeLayout)bindings[2]);
      // the edit color button is mapped but not kept as a field
      AppCompatImageView editColorButton = (AppCompatImageView)bindings[3];
      // bindings[0] becomes rootLayout and is also null-tagged below. The category picker is slot
      // 10 but the first argument.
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
         // Nothing to apply to views; clearing the flags ends the pending state until the next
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
         // Any nonzero value makes hasPendingBindings true; 1 is the only bit used here.
         this.dirtyFlags = 1L;
      }

      this.requestRebind();
   }

   @Override
   public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
      // With no observed fields there is nothing whose change could make the binding dirty.
      return false;
   }
}
