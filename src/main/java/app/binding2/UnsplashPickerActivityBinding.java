/*
 * Concrete binding for the Unsplash photo picker screen, whose root is a CoordinatorLayout. The
 * constructor maps thirteen slots by view id, passes ten views to UnsplashPickerBinding, casts the
 * app bar and toolbar only as locals, stores itself on the root and schedules a rebind. No
 * variables are bound, so dirtyFlags only records a pending rebind: invalidateAll sets it to 1,
 * executeBindings sets it to 0, and hasPendingBindings compares it with 0, each under the instance
 * lock.
 */
package app.binding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;
import com.logo.maker.studio.R;

public final class UnsplashPickerActivityBinding extends UnsplashPickerBinding {
   /**
    * Twelve ids take slots 1 to 12; slot 0 holds the root, read below as a CoordinatorLayout.
    */
   public static final SparseIntArray viewIdToIndex;
   public long dirtyFlags;

   static {
      SparseIntArray ids = new SparseIntArray();
      viewIdToIndex = ids;
      ids.put(R.id.appBarLayout, 1);
      viewIdToIndex.put(R.id.toolbar, 2);
      viewIdToIndex.put(R.id.unsplash_picker_title_text_view, 3);
      viewIdToIndex.put(R.id.backButton, 4);
      viewIdToIndex.put(R.id.cancelButton, 5);
      viewIdToIndex.put(R.id.unsplash_picker_done_image_view, 6);
      viewIdToIndex.put(R.id.search_edit_text, 7);
      viewIdToIndex.put(R.id.searchButton, 8);
      viewIdToIndex.put(R.id.unsplash_picker_clear_image_view, 9);
      viewIdToIndex.put(R.id.recyclerView, 10);
      viewIdToIndex.put(R.id.no_result_text_view, 11);
      viewIdToIndex.put(R.id.progress_bar_layout, 12);
   }

   public UnsplashPickerActivityBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
      // 13 is the root plus twelve ids; bindings[12], the progress bar layout, is the highest slot
      // read.
      this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 13, null, viewIdToIndex));
   }

   private UnsplashPickerActivityBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
      super(bindingComponent, root, (AppCompatImageView)bindings[4], (AppCompatImageView)bindings[5], (AppCompatTextView)bindings[11], (LinearLayout)bindings[12], (RecyclerView)bindings[10], (AppCompatImageView)bindings[8], (AppCompatEditText)bindings[7], (AppCompatImageView)bindings[9], (AppCompatImageView)bindings[6], (TextView)bindings[3]);
      // the app bar and toolbar are mapped but not kept as fields
      AppBarLayout appBarLayout = (AppBarLayout)bindings[1];
      // These casts still run, so slots 1 and 2 must hold an AppBarLayout and a Toolbar, or
      // construction throws ClassCastException.
      Toolbar toolbar = (Toolbar)bindings[2];
      // Slots are passed in superclass parameter order, not id order. For example, slot 11 (no
      // result text) goes third and slot 3 (title) goes last.
      // -1 keeps every bit set until the first executeBindings pass.
      this.dirtyFlags = -1L;
      ((CoordinatorLayout)bindings[0]).setTag((Object)null);
      // DataBindingUtil.getBinding on the root reads this tag back.
      root.setTag(R.id.dataBinding, this);
      this.invalidateAll();
   }

   @Override
   public void executeBindings() {
      synchronized(this) {
         // Clearing to 0 is the whole pass; hasPendingBindings is false after it.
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
      // No observed fields exist, so no change can mark this binding dirty.
      return false;
   }
}
