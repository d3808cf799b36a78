/*
 * Binds the pricing screen: a CoordinatorLayout root with a toolbar and an included content
 * layout. The public constructor maps three views, then the private one validates the content
 * view's children in bindContent and passes the resulting CardGridItemBinding to the base class
 * before tagging the root and requesting a rebind. bindContent walks a fixed sequence of required
 * child ids, recording each id before looking it up, and at the first one missing it throws with
 * that id's resource name. No variables are bound, so the dirty flag only records pending rebinds.
 */
package app.binding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.constraintlayout.widget.Guideline;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import androidx.viewbinding.ViewBindings;

import com.logo.maker.studio.R;

public final class PricingScreenBinding extends ContainerBinding {

    /**
     * Slot 1 holds the included content root and slot 2 the toolbar; slot 0 is the coordinator
     * root cast in the constructor.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    /**
     * The initial -1 sets every bit, so hasPendingBindings reports true until the first
     * executeBindings runs.
     */
    public long mDirtyFlags = -1L;

    static {
        // Each id is tied to a fixed slot number that the private constructor reads back, so a
        // changed number here needs the matching index change there.
        sViewsWithIds.put(R.id.content_view, 1);
        sViewsWithIds.put(R.id.toolbar, 2);
    }

    /**
     * Entry point for binding an existing view; the mapped array feeds the private constructor.
     */
    public PricingScreenBinding(DataBindingComponent component, View view) {
        // 3 is the array size: the root plus the two ids mapped above. The null argument describes
        // no include layouts, so the content view is handed back as a plain view for bindContent
        // to inspect.
        this(component, view, ViewDataBinding.mapBindings(component, view, 3, null, sViewsWithIds));
    }

    /**
     * Slot 0 is the CoordinatorLayout root, slot 1 the content root and slot 2 the toolbar, in the
     * order set by the map above.
     */
    private PricingScreenBinding(DataBindingComponent component, View view, Object[] bindings) {
        // bindContent runs while the super arguments are evaluated, so a missing child throws
        // before the base constructor runs; a null slot 1 passes null up as the content binding.
        super(component, view, bindContent(bindings[1]));
        // The cast fails with ClassCastException if the toolbar id names a view of another type.
        Toolbar toolbar = (Toolbar) bindings[2];
        ((CoordinatorLayout) bindings[0]).setTag(null);
        // Stores this binding under the dataBinding tag key of the root view once the root's own
        // mapping tag has been cleared.
        view.setTag(R.id.dataBinding, this);
        // Sets the flag to 1 and schedules executeBindings through requestRebind.
        invalidateAll();
    }

    // Binds the included content layout; a missing required view fails with its resource name.
    private static CardGridItemBinding bindContent(Object content) {
        // Assigned on just two paths: the successful build, which breaks out of the labeled block,
        // or null when content is null.
        CardGridItemBinding contentBinding;
        // The labeled block lets the deepest success path jump past both the throw and the null
        // assignment.
        bind: {
            // A null slot, meaning no view was mapped under content_view, yields a null binding
            // instead of an error.
            if (content != null) {
                // The same view is searched for every child and at the end is cast to
                // ConstraintLayout as the binding's root.
                View contentView = (View) content;
                // missingId is set to the id about to be looked up, so when a lookup returns null
                // it names that id. Example: if every view up to annual_saving_text_view is found
                // but annual_title_text_view is not, missingId is annual_title_text_view when
                // control falls to the throw.
                int missingId = R.id.annual_discounted_price_text_view;
                // Views whose lookup result is not stored are only checked for presence, yet they
                // must still exist for the binding to be built.
                if ((AppCompatTextView) ViewBindings.findChildViewById(contentView, R.id.annual_discounted_price_text_view)
                        != null) {
                    missingId = R.id.annual_price_text_view;
                    // Views stored in a local are passed on to CardGridItemBinding below. Each
                    // cast is checked at runtime, so a view found under the right id but of
                    // another type throws ClassCastException instead of the missing-view error.
                    AppCompatTextView annualPriceText = (AppCompatTextView) ViewBindings.findChildViewById(contentView,
                            R.id.annual_price_text_view);
                    if (annualPriceText != null) {
                        missingId = R.id.annual_saving_text_view;
                        AppCompatTextView annualSavingText = (AppCompatTextView) ViewBindings.findChildViewById(contentView,
                                R.id.annual_saving_text_view);
                        if (annualSavingText != null) {
                            // Title texts such as annual_title_text_view are required but only
                            // checked, not stored.
                            missingId = R.id.annual_title_text_view;
                            if ((AppCompatTextView) ViewBindings.findChildViewById(contentView, R.id.annual_title_text_view)
                                    != null) {
                                // The checks run in a fixed order, so only the first missing view
                                // is reported even when several are absent.
                                missingId = R.id.backButton;
                                AppCompatImageView backButton = (AppCompatImageView) ViewBindings.findChildViewById(contentView,
                                        R.id.backButton);
                                if (backButton != null) {
                                    missingId = R.id.biAnnualCard;
                                    CardView biAnnualCard = (CardView) ViewBindings.findChildViewById(contentView,
                                            R.id.biAnnualCard);
                                    if (biAnnualCard != null) {
                                        // The annual and bi-annual discounted price texts are only
                                        // checked, while the monthly one is kept for the binding.
                                        missingId = R.id.bi_annual_discounted_price_text_view;
                                        if ((AppCompatTextView) ViewBindings.findChildViewById(contentView,
                                                R.id.bi_annual_discounted_price_text_view) != null) {
                                            missingId = R.id.bi_annual_price_text_view;
                                            AppCompatTextView biAnnualPriceText = (AppCompatTextView) ViewBindings.findChildViewById(contentView,
                                                    R.id.bi_annual_price_text_view);
                                            if (biAnnualPriceText != null) {
                                                missingId = R.id.bi_annual_saving_text_view;
                                                AppCompatTextView biAnnualSavingText = (AppCompatTextView) ViewBindings.findChildViewById(contentView,
                                                        R.id.bi_annual_saving_text_view);
                                                if (biAnnualSavingText != null) {
                                                    missingId = R.id.bi_annual_title_text_view;
                                                    if ((AppCompatTextView) ViewBindings.findChildViewById(contentView,
                                                            R.id.bi_annual_title_text_view) != null) {
                                                        // errorRewardTextView, titleRewardTextView and
                                                        // titleTextView are cast to TextView rather than
                                                        // AppCompatTextView, so any TextView subclass
                                                        // satisfies them.
                                                        missingId = R.id.errorRewardTextView;
                                                        if ((TextView) ViewBindings.findChildViewById(contentView,
                                                                R.id.errorRewardTextView) != null) {
                                                            missingId = R.id.month_title_text_view;
                                                            if ((AppCompatTextView) ViewBindings.findChildViewById(contentView,
                                                                    R.id.month_title_text_view) != null) {
                                                                // The monthly card opens the monthly group: its
                                                                // discounted and regular price texts are kept, while
                                                                // the saving text is only checked.
                                                                missingId = R.id.monthlyCard;
                                                                CardView monthlyCard = (CardView) ViewBindings.findChildViewById(contentView,
                                                                        R.id.monthlyCard);
                                                                if (monthlyCard != null) {
                                                                    missingId = R.id.monthly_discounted_price_text_view;
                                                                    AppCompatTextView monthlyDiscountedPriceText = (AppCompatTextView) ViewBindings.findChildViewById(contentView,
                                                                            R.id.monthly_discounted_price_text_view);
                                                                    if (monthlyDiscountedPriceText != null) {
                                                                        missingId = R.id.monthly_price_text_view;
                                                                        AppCompatTextView monthlyPriceText = (AppCompatTextView) ViewBindings.findChildViewById(contentView,
                                                                                R.id.monthly_price_text_view);
                                                                        if (monthlyPriceText != null) {
                                                                            missingId = R.id.monthly_saving_text_view;
                                                                            if ((AppCompatTextView) ViewBindings.findChildViewById(contentView,
                                                                                    R.id.monthly_saving_text_view) != null) {
                                                                                // ConstraintLayout helper views such as the
                                                                                // guidelines, the barrier and the groups are still
                                                                                // required children here.
                                                                                missingId = R.id.pageEndGuideline;
                                                                                if ((Guideline) ViewBindings.findChildViewById(contentView,
                                                                                        R.id.pageEndGuideline) != null) {
                                                                                    missingId = R.id.pageStartGuideline;
                                                                                    if ((Guideline) ViewBindings.findChildViewById(contentView,
                                                                                            R.id.pageStartGuideline) != null) {
                                                                                        missingId = R.id.premiumSlogan;
                                                                                        if ((AppCompatTextView) ViewBindings.findChildViewById(contentView,
                                                                                                R.id.premiumSlogan) != null) {
                                                                                            missingId = R.id.premiumSloganDetail;
                                                                                            if ((AppCompatTextView) ViewBindings.findChildViewById(contentView,
                                                                                                    R.id.premiumSloganDetail) != null) {
                                                                                                // The purchase button is kept for the binding;
                                                                                                // reloadVideoButton below is only checked.
                                                                                                missingId = R.id.purchaseButton;
                                                                                                AppCompatButton purchaseButton = (AppCompatButton) ViewBindings.findChildViewById(contentView,
                                                                                                        R.id.purchaseButton);
                                                                                                if (purchaseButton != null) {
                                                                                                missingId = R.id.reloadVideoButton;
                                                                                                if ((AppCompatButton) ViewBindings.findChildViewById(contentView,
                                                                                                        R.id.reloadVideoButton) != null) {
                                                                                                missingId = R.id.rewardBarrier;
                                                                                                if ((Barrier) ViewBindings.findChildViewById(contentView,
                                                                                                        R.id.rewardBarrier) != null) {
                                                                                                // Both reward groups are required even though
                                                                                                // neither is passed to the binding.
                                                                                                missingId = R.id.rewardErrorViewGroup;
                                                                                                if ((Group) ViewBindings.findChildViewById(contentView,
                                                                                                        R.id.rewardErrorViewGroup) != null) {
                                                                                                missingId = R.id.rewardViewGroup;
                                                                                                if ((Group) ViewBindings.findChildViewById(contentView,
                                                                                                        R.id.rewardViewGroup) != null) {
                                                                                                // scrollView and textLayout are checked but not
                                                                                                // kept, so the content binding gives no direct
                                                                                                // access to them.
                                                                                                missingId = R.id.scrollView;
                                                                                                if ((ScrollView) ViewBindings.findChildViewById(contentView,
                                                                                                        R.id.scrollView) != null) {
                                                                                                missingId = R.id.textLayout;
                                                                                                if ((LinearLayout) ViewBindings.findChildViewById(contentView,
                                                                                                        R.id.textLayout) != null) {
                                                                                                missingId = R.id.titleRewardTextView;
                                                                                                if ((TextView) ViewBindings.findChildViewById(contentView,
                                                                                                        R.id.titleRewardTextView) != null) {
                                                                                                missingId = R.id.titleTextView;
                                                                                                if ((TextView) ViewBindings.findChildViewById(contentView,
                                                                                                        R.id.titleTextView) != null) {
                                                                                                missingId = R.id.videoProgressBar;
                                                                                                if ((ProgressBar) ViewBindings.findChildViewById(contentView,
                                                                                                        R.id.videoProgressBar) != null) {
                                                                                                // yearlyCard is the last required id; once it is
                                                                                                // found, every check has passed.
                                                                                                missingId = R.id.yearlyCard;
                                                                                                CardView yearlyCard = (CardView) ViewBindings.findChildViewById(contentView,
                                                                                                        R.id.yearlyCard);
                                                                                                if (yearlyCard != null) {
                                                                                                // The argument order must match the
                                                                                                // CardGridItemBinding constructor: content root,
                                                                                                // annual price and saving texts, back button,
                                                                                                // bi-annual card, bi-annual price and saving texts,
                                                                                                // monthly card, monthly discounted and regular price
                                                                                                // texts, purchase button, yearly card. Several
                                                                                                // arguments share a type, so a swap still compiles.
                                                                                                contentBinding = new CardGridItemBinding((ConstraintLayout) contentView, annualPriceText,
                                                                                                        annualSavingText, backButton, biAnnualCard, biAnnualPriceText, biAnnualSavingText,
                                                                                                        monthlyCard, monthlyDiscountedPriceText, monthlyPriceText, purchaseButton, yearlyCard);
                                                                                                // Jumps to the return with contentBinding set.
                                                                                                break bind;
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
                }
                // Reached from any failed lookup. getResourceName gives missingId in its full
                // package:type/entry form and throws Resources.NotFoundException if the id has no
                // resource.
                String resourceName = contentView.getResources().getResourceName(missingId);
                // The missing-view error is a NullPointerException whose message ends with the
                // resource name from above.
                throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
            }
            // Reachable only when content is null, since every non-null path either breaks out
            // with a binding or throws.
            contentBinding = null;
        }
        // Callers get either a non-null binding with all required children present, or null when
        // no content view was mapped.
        return contentBinding;
    }

    @Override
    public final void executeBindings() {
        // No variables are bound, so executing only clears the pending flag.
        synchronized (this) {
            this.mDirtyFlags = 0L;
            return;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        // True while any dirty bit remains, including the initial -1 before the first execution.
        synchronized (this) {
            if (this.mDirtyFlags != 0L) {
                return true;
            }
            return false;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Marks the single dirty bit; requestRebind is called after the lock is released, so
            // scheduling does not hold this binding's monitor.
            this.mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int i, Object obj, int i2) {
        // No observable fields are registered, so a field change never triggers a rebind.
        return false;
    }
}
