package app.binding2;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

import com.design.studio.model.sticker.StickerData;
import com.makeramen.roundedimageview.RoundedImageView;

/**
 * Base binding for a row of the layers list (item_layer), with the sticker variable. The row's
 * name, lock and visibility views are also reachable under the other names the list code uses.
 */
public abstract class StickerItemBaseBinding extends ViewDataBinding {

  /** The drag handle (@id/handleView). */
  public final AppCompatImageView movingView;

  public final RoundedImageView imageView;

  public final RelativeLayout imageViewContainer;

  /** The lock toggle; also lockIcon. */
  public final AppCompatImageView lockView;

  public final AppCompatImageView lockIcon;

  /** The sticker-type badge (@id/placeHolderImageView). */
  public final AppCompatImageView typeImageView;

  /** The sticker name; also nameText. */
  public final AppCompatTextView textView;

  public final AppCompatTextView nameText;

  /** The visibility toggle; also visibilityIcon and visibilityView. */
  public final AppCompatImageView visibilityImageView;

  public final AppCompatImageView visibilityIcon;

  public final AppCompatImageView visibilityView;

  /** The whole row; a click selects the layer. */
  public final View rView;

  protected StickerData mSticker;

  public StickerItemBaseBinding(Object _bindingComponent, View _root, AppCompatImageView movingView,
      RoundedImageView imageView, RelativeLayout imageViewContainer, AppCompatImageView lockView,
      AppCompatImageView typeImageView, AppCompatTextView textView,
      AppCompatImageView visibilityImageView) {
    super(_bindingComponent, _root, 0);
    this.movingView = movingView;
    this.imageView = imageView;
    this.imageViewContainer = imageViewContainer;
    this.lockView = lockView;
    this.lockIcon = lockView;
    this.typeImageView = typeImageView;
    this.textView = textView;
    this.nameText = textView;
    this.visibilityImageView = visibilityImageView;
    this.visibilityIcon = visibilityImageView;
    this.visibilityView = visibilityImageView;
    this.rView = _root;
  }

  public StickerData getSticker() {
    return mSticker;
  }

  public abstract void setSticker(StickerData sticker);
}
