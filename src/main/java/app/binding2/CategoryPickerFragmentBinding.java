/*
 * Concrete binding for the category picker layout. The constructor maps the inflated view tree
 * into a slot array through viewIdToIndex, hands four of the slots to CategoryPickerBinding2,
 * stores itself on the root and schedules a rebind. No variables are bound, so dirtyFlags only
 * records whether a rebind is pending: invalidateAll sets it to 1, executeBindings clears it and
 * hasPendingBindings reads it, each under the instance lock.
 */
package app.binding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.logo.maker.studio.R;
import com.oblemex.PickerRecyclerView;

public final class CategoryPickerFragmentBinding extends CategoryPickerBinding2 {
   /**
    * Five ids take slots 1 to 5; slot 0 has no entry here and is read below as the root
    * ConstraintLayout.
    */
   public static final SparseIntArray viewIdToIndex;
   public long dirtyFlags;

   static {
      SparseIntArray ids = new SparseIntArray();
      viewIdToIndex = ids;
      ids.put(R.id.recyclerView, 1);
      viewIdToIndex.put(R.id.categoryPickerView, 2);
      viewIdToIndex.put(R.id.loadingLayout, 3);
      viewIdToIndex.put(R.id.progressBar, 4);
      viewIdToIndex.put(R.id.loadingMessageTv, 5);
   }

   public CategoryPickerFragmentBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
      // 6 is the slot count, slot 0 plus the five mapped ids; bindings[5] is the highest slot
      // read, so the count must be at least 6.
      this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, null, viewIdToIndex));
   }

   private CategoryPickerFragmentBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
      super(bindingComponent, root, (PickerRecyclerView)bindings[2], (LinearLayout)bindings[3], (RecyclerView)bindings[1], (ConstraintLayout)bindings[0]);
      // the loading message and progress bar are mapped but not kept as fields
      TextView loadingMessageView = (TextView)bindings[5];
      ProgressBar progressBar = (ProgressBar)bindings[4];
      // -1 sets every bit; invalidateAll at the end of the constructor replaces it with 1.
      this.dirtyFlags = -1L;
      this.rootLayout.setTag((Object)null);
      // DataBindingUtil.getBinding on the root reads this tag back to find the binding.
      root.setTag(R.id.dataBinding, this);
      this.invalidateAll();
   }

   @Override
   public void executeBindings() {
      synchronized(this) {
         // Nothing to apply to views; clearing the flags is what makes hasPendingBindings return
         // false afterwards.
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
         this.dirtyFlags = 1L;
      }

      this.requestRebind();
   }

   @Override
   public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
      // The superclass was given 0 observed fields, so no change can mark this binding dirty.
      return false;
   }
}
