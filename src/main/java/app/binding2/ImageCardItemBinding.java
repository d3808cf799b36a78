package app.binding2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.logo.maker.studio.R;

import adapters.BindingAdapters;

public final class ImageCardItemBinding extends PickerBinding {
   public static final SparseIntArray viewIdToIndex;
   public long dirtyFlags;

   static {
      SparseIntArray ids = new SparseIntArray();
      viewIdToIndex = ids;
      // Only imageView is listed here. Slots 0 and 1 are still cast in the constructor, so the
      // size is 3.
      ids.put(R.id.imageView, 2);
   }

   public ImageCardItemBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
      this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, null, viewIdToIndex));
   }

   private ImageCardItemBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
      super(bindingComponent, root, (AppCompatImageView)bindings[2], (CardView)bindings[1]);
      this.dirtyFlags = -1L;
      ((ConstraintLayout)bindings[0]).setTag((Object)null);
      ((CardView)this.recyclerView).setTag((Object)null);
      root.setTag(R.id.dataBinding, this);
      this.invalidateAll();
   }

   @Override
   public void executeBindings() {
      long flags;
      synchronized(this) {
         flags = this.dirtyFlags;
         this.dirtyFlags = 0L;
      }

      // This call runs on every pass regardless of the flags. The call below runs only when bit 0
      // or bit 1 is set.
      // The included layout's binding (none when pickerView is unset) runs its pending work too.
      ViewDataBinding included = this.pickerView == null ? null : androidx.databinding.DataBindingUtil.getBinding(this.pickerView);
      if (included != null) executeBindingsOn(included);
      if ((flags & 3L) != 0L) {
         BindingAdapters.bindCardView((CardView)this.recyclerView, null);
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
         // Bit 1 (value 2) marks the full rebind, and mask 3 in executeBindings catches it.
         this.dirtyFlags = 2L;
      }

      this.requestRebind();
   }

   @Override
   public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
      return false;
   }
}
