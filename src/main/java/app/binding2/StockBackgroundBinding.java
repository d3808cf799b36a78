/*
 * Abstract binding for a stock background item: a card with the main image, a placeholder image, a
 * lock icon and a download layout. The constructor only stores the views. The StockBackground
 * model sits in the mutable background field, and subclasses decide in setBackground what setting
 * it does.
 */
package app.binding2;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

import com.design.studio.ui.editor.background.stock.model.entity.StockBackground;

public abstract class StockBackgroundBinding extends ViewDataBinding {
   public final CardView cardView;
   public final RelativeLayout downloadLayout;
   public final AppCompatImageView imageView;
   public final AppCompatImageView lockImageView;
   public final AppCompatImageView placeHolderImageView;
   public StockBackground background;

   public StockBackgroundBinding(Object bindingComponent, View root, CardView cardView, RelativeLayout downloadLayout, AppCompatImageView imageView, AppCompatImageView lockImageView, AppCompatImageView placeHolderImageView) {
      super(bindingComponent, root, 0);
      this.cardView = cardView;
      this.downloadLayout = downloadLayout;
      this.imageView = imageView;
      this.lockImageView = lockImageView;
      this.placeHolderImageView = placeHolderImageView;
   }

   /**
    * Implementations must at least store the model in background; any view update is up to them.
    */
   public abstract void setBackground(StockBackground background);
}
