/*
 * Abstract binding for a photo picker screen: back, cancel, search, clear and done image views, a
 * search field, a title, a result list, a no-result message and a progress layout. A subclass
 * passes the views in the constructor's parameter order, and the constructor stores each one in a
 * final field of the same name.
 */
package app.binding2;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class UnsplashPickerBinding extends ViewDataBinding {
   public static final int defaultValue;
   public final AppCompatImageView backButton;
   public final AppCompatImageView cancelButton;
   public final AppCompatTextView noResultTextView;
   public final LinearLayout progressBarLayout;
   public final RecyclerView recyclerView;
   public final AppCompatImageView searchButton;
   public final AppCompatEditText searchEditText;
   public final AppCompatImageView clearImageView;
   public final AppCompatImageView doneImageView;
   public final TextView titleTextView;

   static {
      defaultValue = 0;
   }

   /**
    * The parameter order differs from the layout's id order, and five parameters share the
    * AppCompatImageView type, so a subclass that swaps two of them compiles but binds the wrong
    * views.
    */
   public UnsplashPickerBinding(Object bindingComponent, View root, AppCompatImageView backButton, AppCompatImageView cancelButton, AppCompatTextView noResultTextView, LinearLayout progressBarLayout, RecyclerView recyclerView, AppCompatImageView searchButton, AppCompatEditText searchEditText, AppCompatImageView clearImageView, AppCompatImageView doneImageView, TextView titleTextView) {
      // 0 observable local fields: nothing in this binding is watched for changes.
      super(bindingComponent, root, 0);
      this.backButton = backButton;
      this.cancelButton = cancelButton;
      this.noResultTextView = noResultTextView;
      this.progressBarLayout = progressBarLayout;
      this.recyclerView = recyclerView;
      this.searchButton = searchButton;
      this.searchEditText = searchEditText;
      this.clearImageView = clearImageView;
      this.doneImageView = doneImageView;
      this.titleTextView = titleTextView;
   }
}
