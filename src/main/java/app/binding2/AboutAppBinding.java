/*
 * Binds the about screen: mapBindings collects the root, the included content layout and the
 * toolbar into a three-slot array, and the private constructor hands the content slot to
 * bindAboutCards and the toolbar to ScreenToolbarBinding. It then clears the root's tag, registers
 * this binding on the view and schedules a rebind. No variables are bound, so the dirty-flag
 * methods only track whether a rebind is pending: invalidateAll sets a flag and requests a rebind,
 * and executeBindings clears it.
 */
package app.binding2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;

import com.logo.maker.studio.R;

import views.ViewFinder;
import androidx.viewbinding.ViewBindings;

public final class AboutAppBinding extends ScreenToolbarBinding {
    /**
     * Maps a view ID to its slot in the bindings array: contentLayout fills slot 1 and toolbar
     * slot 2, while slot 0 is not listed and holds the root, which the constructor casts to
     * CoordinatorLayout.
     */
    public static final SparseIntArray viewIds = new SparseIntArray();
    /**
     * Nonzero from the start. invalidateAll replaces it with 1 before construction ends.
     */
    public long dirtyFlags = -1;

    static {
        viewIds.put(R.id.contentLayout, 1);
        viewIds.put(R.id.toolbar, 2);
    }

    public AboutAppBinding(DataBindingComponent bindingComponent, View view) {
        // Three is the array length, one more than the highest slot index in viewIds, and null
        // means no table of included layouts. The array has to exist before super can be called
        // with its entries, which is why the work goes through the private constructor.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 3, null, viewIds));
    }

    private AboutAppBinding(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // bindings[1] is the content layout found by R.id.contentLayout; if it was not found,
        // bindAboutCards returns null and the base receives a null content binding.
        super(bindingComponent, view, bindAboutCards(bindings[1]), (Toolbar) bindings[2]);
        ((CoordinatorLayout) bindings[0]).setTag(null);
        // Stores this binding under R.id.dataBinding on the root so the data binding library can
        // return it later for the same view, for example from DataBindingUtil.getBinding.
        view.setTag(R.id.dataBinding, this);
        // Kept as the last step so the first rebind is requested only after every field is
        // assigned.
        invalidateAll();
    }

    // Binds the included layout; fails with the resource name of the first missing view.
    private static AboutCardsBinding bindAboutCards(Object boundView) {
        if (boundView == null) {
            return null;
        }
        View view = (View) boundView;
        // i always holds the ID of the view currently being looked up, so when a lookup returns
        // null the exception below names exactly that view; for example, if appInsta is absent, i
        // is R.id.appInsta when the chain falls through.
        int i = R.id.appFb;
        CardView view2 = (CardView) ViewBindings.findChildViewById(view, R.id.appFb);
        if (view2 != null) {
            i = R.id.appInsta;
            CardView view3 = (CardView) ViewBindings.findChildViewById(view, R.id.appInsta);
            if (view3 != null) {
                i = R.id.backButton;
                AppCompatImageView imageView3 = (AppCompatImageView) ViewBindings.findChildViewById(view, R.id.backButton);
                if (imageView3 != null) {
                    i = R.id.bannerGuideline;
                    Guideline guideline = (Guideline) ViewBindings.findChildViewById(view, R.id.bannerGuideline);
                    if (guideline != null) {
                        i = R.id.bannerImageView;
                        AppCompatImageView imageView4 = (AppCompatImageView) ViewBindings.findChildViewById(view, R.id.bannerImageView);
                        if (imageView4 != null) {
                            i = R.id.bannerTopGuideline;
                            Guideline guideline2 = (Guideline) ViewBindings.findChildViewById(view, R.id.bannerTopGuideline);
                            if (guideline2 != null) {
                                i = R.id.centerVerticalGuideline;
                                Guideline guideline3 = (Guideline) ViewBindings.findChildViewById(view, R.id.centerVerticalGuideline);
                                if (guideline3 != null) {
                                    i = R.id.companyFb;
                                    CardView view4 = (CardView) ViewBindings.findChildViewById(view, R.id.companyFb);
                                    if (view4 != null) {
                                        i = R.id.companyInsta;
                                        CardView view5 = (CardView) ViewBindings.findChildViewById(view, R.id.companyInsta);
                                        if (view5 != null) {
                                            i = R.id.companyTv;
                                            AppCompatImageView imageView5 = (AppCompatImageView) ViewBindings.findChildViewById(view, R.id.companyTv);
                                            if (imageView5 != null) {
                                                i = R.id.detailTextView;
                                                AppCompatTextView textView = (AppCompatTextView) ViewBindings.findChildViewById(view, R.id.detailTextView);
                                                if (textView != null) {
                                                    i = R.id.logoImageView;
                                                    AppCompatImageView imageView6 = (AppCompatImageView) ViewBindings.findChildViewById(view, R.id.logoImageView);
                                                    if (imageView6 != null) {
                                                        i = R.id.pageEndGuideline;
                                                        Guideline guideline4 = (Guideline) ViewBindings.findChildViewById(view, R.id.pageEndGuideline);
                                                        if (guideline4 != null) {
                                                            i = R.id.pageStartGuideline;
                                                            Guideline guideline5 = (Guideline) ViewBindings.findChildViewById(view, R.id.pageStartGuideline);
                                                            if (guideline5 != null) {
                                                                // Reached only when all fourteen lookups succeed;
                                                                // only the root cast to ConstraintLayout, both app
                                                                // cards, the back button and both company cards are
                                                                // passed on, while the guidelines, banner, company
                                                                // and logo images and the detail text are required
                                                                // to exist but not handed over.
                                                                return new AboutCardsBinding((ConstraintLayout) view, view2, view3, imageView3, view4, view5);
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
        // Only reached after a failed lookup; getResourceName turns the numeric ID into its full
        // resource name for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    @Override
    public void executeBindings() {
        // No variables are bound, so executing only clears the pending flag; the lock matches the
        // one in hasPendingBindings and invalidateAll, so the flag is never read and written at
        // the same time by two threads.
        synchronized (this) {
            this.dirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // True from construction until the first executeBindings, and again after each
            // invalidateAll.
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
        // Returning false tells the library the change was not handled, so no field change ever
        // leads to a rebind.
        return false;
    }
}
