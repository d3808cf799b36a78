/*
 * Binds the sign-in screen: mapBindings collects the root, the included content view and the
 * toolbar into a three-slot array, and bindRootView checks that every form, button and guideline
 * view exists in the content view. The result goes with the toolbar to BaseLayoutBinding.
 * Construction then clears the root's tag, registers the binding on the view and schedules a
 * rebind. No variables are bound, so executeBindings only clears the pending flag.
 */
package app.binding2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;

import com.google.android.material.textfield.TextInputEditText;
import com.logo.maker.studio.R;
import views.ViewFinder;
import androidx.viewbinding.ViewBindings;

public final class SignInBinding extends BaseLayoutBinding {
    /**
     * content_view fills slot 1 and toolbar slot 2; slot 0 is the root, which the constructor
     * casts to CoordinatorLayout.
     */
    public static final SparseIntArray viewIds = new SparseIntArray();
    public long dirtyFlags;

    static {
        viewIds.put(R.id.content_view, 1);
        viewIds.put(R.id.toolbar, 2);
    }

    public SignInBinding(DataBindingComponent bindingComponent, View view) {
        // Three is the array length; the private constructor exists because the array must be
        // built before super can be called with its entries.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 3, null, viewIds));
    }

    private SignInBinding(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // The four-argument form of BaseLayoutBinding stores the RootViewBinding as content and
        // the toolbar as toolbar; a null slot 1 gives a null content.
        super(bindingComponent, view, bindRootView(bindings[1]), (Toolbar) bindings[2]);
        // Only briefly nonzero here, because invalidateAll sets it to 1 at the end of construction.
        this.dirtyFlags = -1;
        ((CoordinatorLayout) bindings[0]).setTag(null);
        // Registers this binding under R.id.dataBinding on the root so the library can look it up
        // from the view.
        view.setTag(R.id.dataBinding, this);
        // Last step, so the rebind is requested only after every field is set.
        invalidateAll();
    }

    // Binds the included layout; fails with the resource name of the first missing view.
    private static RootViewBinding bindRootView(Object boundView) {
        if (boundView == null) {
            return null;
        }
        View view = (View) boundView;
        // i is both the lookup key and the ID reported on failure: it is updated before each
        // lookup, so after a null result it names the view just searched for. For example, if
        // googleButton is missing, the chain stops with i equal to R.id.googleButton.
        int i = R.id.emailEditText;
        TextInputEditText appCompatEditText = (TextInputEditText) ViewBindings.findChildViewById(view, i);
        if (appCompatEditText != null) {
            i = R.id.emailInputLayout;
            LinearLayoutCompat linearLayout  = (LinearLayoutCompat) ViewBindings.findChildViewById(view, i);
            if (linearLayout != null) {
                i = R.id.facebookButton;
                AppCompatButton button = (AppCompatButton) ViewBindings.findChildViewById(view, i);
                if (button != null) {
                    i = R.id.googleButton;
                    AppCompatButton button2 = (AppCompatButton) ViewBindings.findChildViewById(view, i);
                    if (button2 != null) {
                        i = R.id.leftguideline;
                        Guideline guideline = (Guideline) ViewBindings.findChildViewById(view, i);
                        if (guideline != null) {
                            i = R.id.nameEditText;
                            TextInputEditText appCompatEditText2 = (TextInputEditText) ViewBindings.findChildViewById(view, i);
                            if (appCompatEditText2 != null) {
                                i = R.id.nameInputLayout;
                                LinearLayoutCompat linearLayout2 = (LinearLayoutCompat) ViewBindings.findChildViewById(view, i);
                                if (linearLayout2 != null) {
                                    i = R.id.passwordEditText;
                                    TextInputEditText appCompatEditText3 = (TextInputEditText) ViewBindings.findChildViewById(view, i);
                                    if (appCompatEditText3 != null) {
                                        i = R.id.passwordInputLayout;
                                        LinearLayoutCompat linearLayout3 = (LinearLayoutCompat) ViewBindings.findChildViewById(view, i);
                                        if (linearLayout3 != null) {
                                            i = R.id.rightguideline;
                                            Guideline guideline2 = (Guideline) ViewBindings.findChildViewById(view, i);
                                            if (guideline2 != null) {
                                                i = R.id.signInButton;
                                                AppCompatButton button3 = (AppCompatButton) ViewBindings.findChildViewById(view, i);
                                                if (button3 != null) {
                                                    i = R.id.signUpButton;
                                                    // signUpButton is looked up as a text view, so the
                                                    // layout must declare it as AppCompatTextView or a
                                                    // subclass for the cast to succeed.
                                                    AppCompatTextView textView = (AppCompatTextView) ViewBindings.findChildViewById(view, i);
                                                    if (textView != null) {
                                                        i = R.id.socialLoginLayout;
                                                        LinearLayoutCompat linearLayout4 = (LinearLayoutCompat) ViewBindings.findChildViewById(view, i);
                                                        if (linearLayout4 != null) {
                                                            i = R.id.subTitleTextView;
                                                            AppCompatTextView textView2 = (AppCompatTextView) ViewBindings.findChildViewById(view, i);
                                                            if (textView2 != null) {
                                                                i = R.id.titleTextView;
                                                                AppCompatTextView textView3 = (AppCompatTextView) ViewBindings.findChildViewById(view, i);
                                                                if (textView3 != null) {
                                                                    // Reached only when all fifteen lookups succeed;
                                                                    // just the root, cast to ConstraintLayout, is handed
                                                                    // to RootViewBinding, and the other views are not
                                                                    // passed to it.
                                                                    return new RootViewBinding((ConstraintLayout) view);
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Thrown for the first missing view only; getResourceName expands i into the full resource
        // name for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    @Override
    public void executeBindings() {
        // Clears the flag under the same lock that hasPendingBindings and invalidateAll use, so an
        // invalidate from another thread is either cleared here or seen afterwards.
        synchronized (this) {
            this.dirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Nonzero from invalidateAll until the next executeBindings.
            return this.dirtyFlags != 0;
        }
    }

    /**
     * Sets the single bit 1 and then calls requestRebind.
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returning false means no field change ever triggers a rebind.
        return false;
    }
}
