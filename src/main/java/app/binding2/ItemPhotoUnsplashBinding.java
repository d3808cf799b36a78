/*
 * Holds the views of one Unsplash photo cell, all supplied by the caller through the constructor.
 * There is no inflate or bind here, so the adapter must find the card and its four children
 * itself. getRoot exposes the card as the cell's root.
 */
package app.binding2;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.design.studio.ui.images.unsplashpack.presentation.AspectRatioImageView;
/**
 * View binding of an Unsplash photo cell (item_photo_unsplash); the adapter looks the views up and builds it.
 */
public final class ItemPhotoUnsplashBinding implements ViewBinding {

  /**
   * The card is the cell's root; getRoot returns it typed as a plain View.
   */
  public final CardView rootView;

  /** @id/item_unsplash_photo_checked_image_view */
  public final AppCompatImageView itemUnsplashPhotoCheckedImageView;

  /** @id/item_unsplash_photo_image_view */
  public final AspectRatioImageView itemUnsplashPhotoImageView;

  /** @id/item_unsplash_photo_overlay */
  public final View itemUnsplashPhotoOverlay;

  /** @id/item_unsplash_photo_text_view */
  public final TextView itemUnsplashPhotoTextView;

  /**
   * Stores the references exactly as given. Nothing checks them for null, so a lookup that found
   * no view shows up only when the field is used.
   */
  public ItemPhotoUnsplashBinding(CardView rootView, AppCompatImageView itemUnsplashPhotoCheckedImageView, AspectRatioImageView itemUnsplashPhotoImageView, View itemUnsplashPhotoOverlay, TextView itemUnsplashPhotoTextView) {
    this.rootView = rootView;
    this.itemUnsplashPhotoCheckedImageView = itemUnsplashPhotoCheckedImageView;
    this.itemUnsplashPhotoImageView = itemUnsplashPhotoImageView;
    this.itemUnsplashPhotoOverlay = itemUnsplashPhotoOverlay;
    this.itemUnsplashPhotoTextView = itemUnsplashPhotoTextView;
  }

  @Override
  public View getRoot() {
    return rootView;
  }
}
