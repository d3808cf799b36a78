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
      super(0, root, bindingComponent);
      this.rootView = (View)layout;
   }

   public LabeledImageBinding(Object bindingComponent, View root, TextView textView, AppCompatImageView imageView) {
      super(0, root, bindingComponent);
      this.rootView = (View)textView;
      this.imageView = imageView;
   }
}
