/*
 * View holder for a RelativeLayout root that contains a frame layout and several image views. The
 * constructor accepts nine image views but keeps only the root and the frame layout, so the images
 * cannot be reached through this object; getRoot returns the root.
 */
package app.binding2;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageView;

import androidx.viewbinding.ViewBinding;

public final class OverlayBinding implements ViewBinding {
   public final FrameLayout frameLayout;
   public final RelativeLayout root;

   public OverlayBinding(RelativeLayout root, AppCompatImageView firstImageView, AppCompatImageView secondImageView, FrameLayout frameLayout, AppCompatImageView thirdImageView, AppCompatImageView fourthImageView, AppCompatImageView fifthImageView, AppCompatImageView sixthImageView, AppCompatImageView seventhImageView, AppCompatImageView eighthImageView, AppCompatImageView ninthImageView) {
      this.root = root;
      this.frameLayout = frameLayout;
   }

   @Override
   public View getRoot() {
      return (View)this.root;
   }
}
