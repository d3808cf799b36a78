package app.binding2;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * Wraps a nested CardGridItemBinding, held final for the life of the binding.
 */
public abstract class ContainerBinding extends ViewDataBinding {
   /**
    * Always 0, assigned once in the static block.
    */
   public static final int defaultValue;
   public final CardGridItemBinding contentBinding;

   static {
      defaultValue = 0;
   }

   public ContainerBinding(Object bindingComponent, View root, CardGridItemBinding contentBinding) {
      super(0, root, bindingComponent);
      this.contentBinding = contentBinding;
   }
}
