/*
 * Binds the social login screen by mapping eleven views into a bindings array. Four of them go to
 * the toolbar base class, and the rest are only cast and held as locals in the constructor. No
 * data is bound, so the dirty flag set by invalidateAll is all that executeBindings clears.
 */
package app.binding2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.Guideline;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.ViewDataBinding;

import com.logo.maker.studio.R;

public final class SocialLoginBinding extends ToolbarActionsBinding {
  /**
   * Ids take slots 1 to 10, and slot 0 is the coordinator root, located by its tag.
   */
  public static final SparseIntArray VIEW_IDS = new SparseIntArray();

  public long dirtyFlags = -1;

  static {
    SocialLoginBinding.VIEW_IDS.put(R.id.toolbar, 1);
    SocialLoginBinding.VIEW_IDS.put(R.id.backButton, 2);
    SocialLoginBinding.VIEW_IDS.put(R.id.skipButton, 3);
    SocialLoginBinding.VIEW_IDS.put(R.id.leftguideline, 4);
    SocialLoginBinding.VIEW_IDS.put(R.id.rightguideline, 5);
    SocialLoginBinding.VIEW_IDS.put(R.id.titleTextView, 6);
    SocialLoginBinding.VIEW_IDS.put(R.id.subTitleTextView, 7);
    SocialLoginBinding.VIEW_IDS.put(R.id.socialLoginLayout, 8);
    SocialLoginBinding.VIEW_IDS.put(R.id.facebookButton, 9);
    SocialLoginBinding.VIEW_IDS.put(R.id.googleButton, 10);
  }

  public SocialLoginBinding(final androidx.databinding.DataBindingComponent pSBindingComponent,
      final View root) {
    // 11 is the highest slot, 10, plus one for the root.
    this(pSBindingComponent, root,
        ViewDataBinding.mapBindings(pSBindingComponent, root, 11, null, VIEW_IDS));
  }

  private SocialLoginBinding(final androidx.databinding.DataBindingComponent pSBindingComponent,
      final View root, final Object[] bindings) {
    // The backButton slot goes in as the image view, the facebookButton and googleButton slots as
    // the two buttons, and slot 1 as the toolbar.
    super(
        pSBindingComponent,
        root,
        (AppCompatImageView) bindings[2],
        (AppCompatButton) bindings[9],
        (AppCompatButton) bindings[10],
        (Toolbar) bindings[1]);
    // Views the base class keeps no field for.
    Guideline leftGuideline = (Guideline) bindings[4];
    // Each cast still checks the view's type, so changing the type of any of these views in the
    // layout throws ClassCastException when the binding is built.
    Guideline rightGuideline = (Guideline) bindings[5];
    AppCompatTextView skipButton = (AppCompatTextView) bindings[3];
    LinearLayoutCompat socialLoginLayout = (LinearLayoutCompat) bindings[8];
    AppCompatTextView subTitleTextView = (AppCompatTextView) bindings[7];
    AppCompatTextView titleTextView = (AppCompatTextView) bindings[6];
    ((CoordinatorLayout) bindings[0]).setTag(null);
    // Stores this binding on the root so it can be found from the view.
    root.setTag(R.id.dataBinding, this);
    invalidateAll();
  }

  @Override
  public final void executeBindings() {
    synchronized (this) {
      dirtyFlags = 0;
    }
  }

  @Override
  public final boolean hasPendingBindings() {
    synchronized (this) {
      if (dirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public final void invalidateAll() {
    synchronized (this) {
      dirtyFlags = 1;
    }
    super.requestRebind();
  }

  @Override
  public final boolean onFieldChange(
      final int fieldId, final Object localFieldId, final int state) {
    return false;
  }
}
