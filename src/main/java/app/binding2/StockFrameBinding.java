/*
 * Abstract data binding for one stock frame item: six views fixed at construction plus a public
 * stockFrame field, with setStockFrame left to a concrete subclass.
 */
package app.binding2;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

import com.design.studio.ui.content.frame.model.entity.StockFrame;

public abstract class StockFrameBinding extends ViewDataBinding {

  public final AppCompatImageView thumbnailView;

  public final CardView cardView;

  public final RelativeLayout downloadLayout;

  public final AppCompatImageView imageView;

  public final AppCompatImageView lockImageView;

  public final AppCompatImageView previewView;

  public StockFrame stockFrame;

  /**
   * Parameter names differ from the field names: frameCard becomes cardView, containerLayout
   * becomes downloadLayout, badgeView becomes imageView and lockIcon becomes lockImageView. Only
   * the position of an argument decides where its view lands.
   */
  public StockFrameBinding(Object bindingComponent, View root, AppCompatImageView thumbnailView,
      CardView frameCard, RelativeLayout containerLayout, AppCompatImageView badgeView,
      AppCompatImageView lockIcon, AppCompatImageView previewView) {
    super(bindingComponent, root, 0);
    this.thumbnailView = thumbnailView;
    this.cardView = frameCard;
    this.downloadLayout = containerLayout;
    this.imageView = badgeView;
    this.lockImageView = lockIcon;
    this.previewView = previewView;
  }

  public abstract void setStockFrame(StockFrame stockFrame);
}
