/*
 * Abstract binding base with two constructors: one keeps a layout as rootView, the other keeps a
 * text view as rootView plus an image view. imageView is not final and stays null when the layout
 * constructor is used, so callers must check it before use.
 */
package app.binding2;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class LabeledImageBinding extends ViewDataBinding {
   public final View rootView;
   public AppCompatImageView imageView;

   public LabeledImageBinding(Object bindingComponent, View root, ConstraintLayout layout) {
      super(bindingComponent, root, 0);
      this.rootView = (View)layout;
   }

   public LabeledImageBinding(Object bindingComponent, View root, TextView textView, AppCompatImageView imageView) {
      super(bindingComponent, root, 0);
      this.rootView = (View)textView;
      this.imageView = imageView;
   }
}
