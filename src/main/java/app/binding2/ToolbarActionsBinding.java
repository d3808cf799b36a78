/*
 * Holds typed references to a toolbar, an image view and two buttons for subclasses, which find
 * the views and pass them to the constructor. It also inflates the sign-in layout through
 * DataBindingUtil, which returns the binding generated for that layout.
 */
package app.binding2;

import android.view.LayoutInflater;
import androidx.databinding.DataBindingUtil;
import com.logo.maker.studio.R;
import android.view.View;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;

/** Base binding for a screen with a toolbar, a back button and two login buttons. */
public abstract class ToolbarActionsBinding extends ViewDataBinding {

  /** backButton. */
  public final AppCompatImageView logoImageView;

  /** facebookButton. */
  public final AppCompatButton loginButton;

  /** googleButton. */
  public final AppCompatButton signupButton;

  /** toolbar. */
  public final Toolbar toolbar;

  /** The NO_ID constant. */
  public static final int NO_ID;

  static {
    NO_ID = 0;
  }

  public ToolbarActionsBinding(final Object pSToolbarActions, final View pSRoot,
      final AppCompatImageView pSAppcompatimageviewById2,
      final AppCompatButton pSAppcompatbuttonById2,
      final AppCompatButton pSAppcompatbuttonById3, final Toolbar pSToolbarById2) {
    // With zero observed local fields, the base sets up no slots for field listeners.
    super(pSToolbarActions, pSRoot, 0);
    this.logoImageView = pSAppcompatimageviewById2;
    this.loginButton = pSAppcompatbuttonById2;
    this.signupButton = pSAppcompatbuttonById3;
    this.toolbar = pSToolbarById2;
  }

  /** Inflates activity_sign_in and returns its binding. */
  public static ToolbarActionsBinding inflate(LayoutInflater inflater) {
    // The layout is inflated with no parent and no attach, so the caller places the returned root
    // itself.
    return DataBindingUtil.inflate(inflater, R.layout.activity_sign_in, null, false);
  }
}
