/*
 * Abstract binding for the fragment_gradient layout: a category picker and a gradient picker, a
 * colors recycler view, gradient type and orientation buttons with their views, a details group
 * and a selection layout, under a root ConstraintLayout. GradientPickerFragmentBinding finds these
 * views and passes them in, and the constructor only stores them. inflate goes through
 * DataBindingUtil, which creates the concrete subclass and attaches the root to parent when
 * attachToParent is true.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.databinding.DataBindingUtil;
import com.logo.maker.studio.R;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.oblemex.PickerRecyclerView;

public abstract class GradientPickerBinding extends ViewDataBinding {
   public static final int defaultValue;
   public final PickerRecyclerView categoryPickerView;
   public final RecyclerView colorsRecyclerView;
   public final ConstraintLayout rootLayout;
   public final PickerRecyclerView gradientPickerView;
   public final CardView gradientTypeButton;
   /**
    * Declared as a plain View, so code needing a subclass method must cast it.
    */
   public final View gradientTypeView;
   /**
    * A ConstraintLayout Group: visibility set on it applies to each view it references.
    */
   public final Group groupDetails;
   public final CardView orientationButton;
   public final ImageView orientationImageView;
   public final RelativeLayout selectionLayout;

   static {
      defaultValue = 0;
   }

   public GradientPickerBinding(Object bindingComponent, View root, PickerRecyclerView categoryPickerView, RecyclerView colorsRecyclerView, ConstraintLayout rootLayout, PickerRecyclerView gradientPickerView, CardView gradientTypeButton, View gradientTypeView, Group groupDetails, CardView orientationButton, ImageView orientationImageView, RelativeLayout selectionLayout) {
      // 0 observable local fields, so the subclass's onFieldChange has nothing to react to.
      super(bindingComponent, root, 0);
      this.categoryPickerView = categoryPickerView;
      this.colorsRecyclerView = colorsRecyclerView;
      this.rootLayout = rootLayout;
      this.gradientPickerView = gradientPickerView;
      this.gradientTypeButton = gradientTypeButton;
      this.gradientTypeView = gradientTypeView;
      this.groupDetails = groupDetails;
      this.orientationButton = orientationButton;
      this.orientationImageView = orientationImageView;
      this.selectionLayout = selectionLayout;
   }

   /** Inflates fragment_gradient into parent (attached when attachToParent) and returns its binding. */
   public static GradientPickerBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
      return DataBindingUtil.inflate(inflater, R.layout.fragment_gradient, parent, attachToParent);
   }
}
