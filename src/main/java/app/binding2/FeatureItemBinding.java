/*
 * Binds one Feature model into a row with an icon and a title. setFeature stores the model, sets
 * bit 0 and requests a rebind; invalidateAll sets bit 1; executeBindings takes and clears the
 * flags under the lock, then, if either bit is set, pushes the feature's icon resource and title
 * into the views. A null feature still reaches the views with icon 0 and a null title, so they are
 * reset instead of keeping old content.
 */
package app.binding2;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import kotlin.jvm.internal.Intrinsics;
import com.design.studio.model.Feature;
import com.logo.maker.studio.R;
import androidx.databinding.adapters.TextViewBindingAdapter;

public final class FeatureItemBinding extends FeatureBinding {
   // bit 0: feature changed, bit 1: full rebind requested
   public long dirtyFlags;

   public FeatureItemBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
      // 3 slots, read back below as the root layout (0), the icon (1) and the title (2); no id map
      // is passed.
      this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, null, null));
   }

   private FeatureItemBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
      super(bindingComponent, root, (AppCompatImageView)bindings[1], (TextView)bindings[2]);
      // -1 sets every bit, so the first executeBindings pass binds everything.
      this.dirtyFlags = -1L;
      this.iconView.setTag((Object)null);
      ((ConstraintLayout)bindings[0]).setTag((Object)null);
      this.titleView.setTag((Object)null);
      root.setTag(R.id.dataBinding, this);
      this.invalidateAll();
   }

   @Override
   public void executeBindings() {
      long flags;
      synchronized(this) {
         // Reading and clearing in one locked block means a setFeature that lands during the pass
         // sets fresh bits and causes another pass instead of being lost.
         flags = this.dirtyFlags;
         this.dirtyFlags = 0L;
      }

      Feature feature = this.feature;
      int icon = 0;
      String title = null;
      // Example: after setFeature alone, flags is 1 and 1 & 3 = 1, so the values are read; after
      // invalidateAll, flags is 2 and 2 & 3 = 2, with the same result.
      if ((flags & 3L) != 0L && feature != null) {
         title = feature.getTitle();
         icon = feature.getIcon();
      }

      if ((flags & 3L) != 0L) {
         AppCompatImageView imageView = this.iconView;
         // Throws if the icon view is null, before any view is touched.
         Intrinsics.checkNotNullParameter(imageView, "imageView");
         imageView.setImageResource(icon);
         TextViewBindingAdapter.setText(this.titleView, title);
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
         // Replaces any pending bits with bit 1 (value 2). Mask 3 in executeBindings still matches it.
         this.dirtyFlags = 2L;
      }

      this.requestRebind();
   }

   @Override
   public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
      return false;
   }

   @Override
   public void setFeature(Feature feature) {
      this.feature = feature;
      synchronized(this) {
         this.dirtyFlags |= 1L;
      }

      // Observers are notified first, then the rebind that applies the new values is scheduled.
      this.notifyPropertyChanged(7);
      this.requestRebind();
   }
}
