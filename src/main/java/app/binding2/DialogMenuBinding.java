/*
 * Inflates the menu dialog layout and checks that six child views exist before wrapping four of
 * them in a binding object. The static inflate is the only path that looks views up. The
 * constructor just stores what it is given, and getRoot returns the root layout. Lookups run in a
 * fixed order, and the first missing id ends inflation with a NullPointerException.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;

import com.design.studio.view.MenuView;
import com.logo.maker.studio.R;

import views.ViewFinder;
import androidx.viewbinding.ViewBindings;

/** Binding for com.logo.maker.studio:layout/dialog_menu. */
public final class DialogMenuBinding implements androidx.viewbinding.ViewBinding {
  /** Root view. */
  public final LinearLayoutCompat rootLayout;

  /** com.logo.maker.studio:layout/dialog_menu:closeButton. */
  public final AppCompatImageView closeButton;

  /** com.logo.maker.studio:layout/dialog_menu:dialogMenuView. */
  public final MenuView menuView;

  /** com.logo.maker.studio:layout/dialog_menu:titleTextView. */
  public final AppCompatTextView titleTextView;

  /**
   * Stores the views as given without checking them. inflate only calls it once every lookup has
   * returned a non-null view.
   */
  public DialogMenuBinding(final LinearLayoutCompat pSRootView,
      final AppCompatImageView appcompatimageviewById,
      final MenuView menuviewById, final AppCompatTextView appcompattextviewById) {
    this.rootLayout = pSRootView;
    this.closeButton = appcompatimageviewById;
    this.menuView = menuviewById;
    this.titleTextView = appcompattextviewById;
  }

  @Override
  public View getRoot() {
    return this.rootLayout;
  }

  /** Inflates dialog_menu and binds its required views. */
  public static DialogMenuBinding inflate(final LayoutInflater pSLayoutInflater) {
   // Inflates with no parent and without attaching, so the caller decides where the root goes. The
   // root must be a LinearLayoutCompat, or the cast made when the binding is built throws
   // ClassCastException.
   final View pSInflaterRoot = pSLayoutInflater.inflate(R.layout.dialog_menu, null, false);

   final int DialogMenuRootView_ID_closeButton = R.id.closeButton;
   final AppCompatImageView appcompatimageviewById = (AppCompatImageView) ViewBindings.findChildViewById(pSInflaterRoot, DialogMenuRootView_ID_closeButton);
   if (appcompatimageviewById != null) {
   final int DialogMenuRootView_ID_dialogMenuView = R.id.dialogMenuView;
   final MenuView menuviewById = (MenuView) ViewBindings.findChildViewById(pSInflaterRoot, DialogMenuRootView_ID_dialogMenuView);
   if (menuviewById != null) {
   // The negative, neutral and positive button views must exist, but none of them is kept in a
   // field of the binding.
   final int DialogMenuRootView_ID_negativeButton = R.id.negativeButton;
   final AppCompatTextView appcompattextviewById = (AppCompatTextView) ViewBindings.findChildViewById(pSInflaterRoot, DialogMenuRootView_ID_negativeButton);
   if (appcompattextviewById != null) {
   final int DialogMenuRootView_ID_neutralButton = R.id.neutralButton;
   final AppCompatTextView appcompattextviewById2 = (AppCompatTextView) ViewBindings.findChildViewById(pSInflaterRoot, DialogMenuRootView_ID_neutralButton);
   if (appcompattextviewById2 != null) {
   final int DialogMenuRootView_ID_positiveButton = R.id.positiveButton;
   final AppCompatTextView appcompattextviewById3 = (AppCompatTextView) ViewBindings.findChildViewById(pSInflaterRoot, DialogMenuRootView_ID_positiveButton);
   if (appcompattextviewById3 != null) {
   final int DialogMenuRootView_ID_titleTextView = R.id.titleTextView;
   // Found last, this view is the one stored as titleTextView.
   final AppCompatTextView appcompattextviewById4 = (AppCompatTextView) ViewBindings.findChildViewById(pSInflaterRoot, DialogMenuRootView_ID_titleTextView);
   if (appcompattextviewById4 != null) {
   // Every nested check has passed by now, and the root, close button, menu view and title view
   // become the four fields.
   return new DialogMenuBinding((LinearLayoutCompat) pSInflaterRoot, appcompatimageviewById, menuviewById, appcompattextviewById4);
   }
   else {
   // Each else branch belongs to the check of one id and puts that id's full resource name in the
   // message. For example, a missing close button reports only the closeButton id, even if later
   // views are also absent.
   final String msg =   pSInflaterRoot.getResources().getResourceName(DialogMenuRootView_ID_titleTextView);
    throw new NullPointerException("Missing required view with ID: ".concat(msg));
  }
   }
   else {
   final String msg =   pSInflaterRoot.getResources().getResourceName(DialogMenuRootView_ID_positiveButton);
    throw new NullPointerException("Missing required view with ID: ".concat(msg));
  }
   }
   else {
   final String msg =   pSInflaterRoot.getResources().getResourceName(DialogMenuRootView_ID_neutralButton);
    throw new NullPointerException("Missing required view with ID: ".concat(msg));
  }
   }
   else {
   final String msg =   pSInflaterRoot.getResources().getResourceName(DialogMenuRootView_ID_negativeButton);
    throw new NullPointerException("Missing required view with ID: ".concat(msg));
  }
   }
   else {
   final String msg =   pSInflaterRoot.getResources().getResourceName(DialogMenuRootView_ID_dialogMenuView);
    throw new NullPointerException("Missing required view with ID: ".concat(msg));
  }
   }
   else {
   final String msg =   pSInflaterRoot.getResources().getResourceName(DialogMenuRootView_ID_closeButton);
    // The checks nest from the outermost, so this branch, for the first id looked up, is the last
    // one written.
    throw new NullPointerException("Missing required view with ID: ".concat(msg));
  }
                        }
                      }
