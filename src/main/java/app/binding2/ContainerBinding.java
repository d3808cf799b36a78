/*
 * Abstract binding for the activity_premium layout, holding one included CardGridItemBinding. The
 * constructor stores that same object in three final fields, so contentBinding, contentView and
 * purchaseLayout always refer to one binding. inflate passes a null parent and false, so the
 * returned root is unattached and the caller must place it itself.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.logo.maker.studio.R;

public abstract class ContainerBinding extends ViewDataBinding {
   public static final int defaultValue;
   public final CardGridItemBinding contentBinding;

   /** The same content binding, under the names the premium screen code uses. */
   public final CardGridItemBinding contentView;

   public final CardGridItemBinding purchaseLayout;

   static {
      defaultValue = 0;
   }

   public ContainerBinding(Object bindingComponent, View root, CardGridItemBinding contentBinding) {
      super(bindingComponent, root, 0);
      this.contentBinding = contentBinding;
      this.contentView = contentBinding;
      this.purchaseLayout = contentBinding;
   }

   /** Inflates activity_premium and returns its binding. */
   public static ContainerBinding inflate(LayoutInflater inflater) {
      return DataBindingUtil.inflate(inflater, R.layout.activity_premium, null, false);
   }
}
