/*
 * Abstract data-binding holder for a layout with a category picker, a loading layout, a recycler
 * view and a root ConstraintLayout. A subclass such as CategoryPickerFragmentBinding finds these
 * views and passes them to the constructor, which only stores them in final fields. The static
 * inflate helper goes through DataBindingUtil, which creates the concrete subclass registered for
 * the layout.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.databinding.DataBindingUtil;
import com.logo.maker.studio.R;
import android.view.View;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.oblemex.PickerRecyclerView;

public abstract class CategoryPickerBinding2 extends ViewDataBinding {
   public static final int defaultValue;
   public final PickerRecyclerView categoryPickerView;
   public final LinearLayout loadingLayout;
   public final RecyclerView recyclerView;
   public final ConstraintLayout rootLayout;

   static {
      defaultValue = 0;
   }

   public CategoryPickerBinding2(Object bindingComponent, View root, PickerRecyclerView categoryPickerView, LinearLayout loadingLayout, RecyclerView recyclerView, ConstraintLayout rootLayout) {
      // The 0 tells ViewDataBinding there are no observable local fields to track, so subclasses
      // have nothing to react to in onFieldChange.
      super(bindingComponent, root, 0);
      this.categoryPickerView = categoryPickerView;
      this.loadingLayout = loadingLayout;
      this.recyclerView = recyclerView;
      this.rootLayout = rootLayout;
   }

   /** Inflates fragment_stock_background into parent (attached when attachToParent) and returns its binding. */
   public static CategoryPickerBinding2 inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
      return DataBindingUtil.inflate(inflater, R.layout.fragment_stock_background, parent, attachToParent);
   }
}
