/*
 * Binds a subscription screen whose CoordinatorLayout root holds a toolbar and an included content
 * layout. The constructor maps three slots, then builds a FeatureCardBinding for the included
 * content by looking up each required child by ID in a fixed order. The first absent child stops
 * the lookup and raises NullPointerException naming that ID's resource. The resulting binding goes
 * to ContainerBinding2's constructor. One dirty flag, guarded by the object's lock, is set by
 * invalidateAll, cleared by executeBindings and tested by hasPendingBindings; onFieldChange never
 * sets it.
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
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;

import com.logo.maker.studio.R;
import views.ViewFinder;
import androidx.viewbinding.ViewBindings;

public final class SubscriptionPlansBinding extends ContainerBinding2 {
    /**
     * Maps content_view to slot 1 and toolbar to slot 2; slot 0 is the root, so mapBindings needs
     * three slots.
     */
    public static final SparseIntArray sViewsWithIds;
    public long mDirtyFlags;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        sparseIntArray.put(R.id.content_view, 1);
        sViewsWithIds.put(R.id.toolbar, 2);
    }

    public SubscriptionPlansBinding(DataBindingComponent bindingComponent, View root) {
        // There are three slots, the root in 0 plus the two table entries, and no included layouts
        // are passed.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
    }

    private SubscriptionPlansBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 1 is the included content view; if mapBindings left it null, bindFeatureCard
        // returns null and the parent receives null.
        super(bindingComponent, root, bindFeatureCard((View) bindings[1]));
        // All bits stay set until invalidateAll at the end of the constructor writes 1.
        this.mDirtyFlags = -1L;
        // The toolbar slot is cast here, so a view of another type with the toolbar ID throws
        // ClassCastException during construction.
        Toolbar toolbar = (Toolbar) bindings[2];
        ((CoordinatorLayout) bindings[0]).setTag(null);
        // Storing this binding under R.id.dataBinding on the root lets it be looked up later from
        // the view.
        root.setTag(R.id.dataBinding, this);
        // invalidateAll sets the flag to 1 and requests a rebind, so the first executeBindings
        // clears it.
        invalidateAll();
    }

    // Binds the included content layout; a missing required child view fails with its resource name.
    private static FeatureCardBinding bindFeatureCard(View view) {
        // A null content view returns before any lookup, so a missing include throws no exception.
        if (view == null) {
            return null;
        }
        // id always holds the ID being checked, so when a lookup breaks out, it names the missing
        // view for the error message.
        int id;
        // Each break missingId skips the return and goes to the throw below; the return is reached
        // only if every lookup in this block succeeds.
        missingId: {
            id = R.id.annual_discounted_price_text_view;
            // Some children, like this one, are only checked for presence and are not passed to
            // FeatureCardBinding.
            if ((AppCompatTextView) ViewBindings.findChildViewById(view, id) == null) {
                break missingId;
            }
            id = R.id.annual_price_text_view;
            // The cast applies to the found view, so a child with this ID but a different type
            // throws ClassCastException instead of the missing-view error.
            AppCompatTextView annualPriceTextView = (AppCompatTextView) ViewBindings.findChildViewById(view, id);
            if (annualPriceTextView == null) {
                break missingId;
            }
            id = R.id.annual_saving_text_view;
            AppCompatTextView annualSavingTextView = (AppCompatTextView) ViewBindings.findChildViewById(view, id);
            if (annualSavingTextView == null) {
                break missingId;
            }
            id = R.id.annual_title_text_view;
            if ((AppCompatTextView) ViewBindings.findChildViewById(view, id) == null) {
                break missingId;
            }
            id = R.id.backButton;
            AppCompatImageView backButton = (AppCompatImageView) ViewBindings.findChildViewById(view, id);
            if (backButton == null) {
                break missingId;
            }
            // Lookups run in a fixed order; if every ID before biAnnualCard is found but
            // biAnnualCard is not, the exception names biAnnualCard and no later ID is looked up.
            id = R.id.biAnnualCard;
            CardView biAnnualCard = (CardView) ViewBindings.findChildViewById(view, id);
            if (biAnnualCard == null) {
                break missingId;
            }
            id = R.id.bi_annual_discounted_price_text_view;
            if ((AppCompatTextView) ViewBindings.findChildViewById(view, id) == null) {
                break missingId;
            }
            id = R.id.bi_annual_price_text_view;
            // The bi-annual price and saving views are kept, while its discounted-price and title
            // views are only checked.
            AppCompatTextView biAnnualPriceTextView = (AppCompatTextView) ViewBindings.findChildViewById(view, id);
            if (biAnnualPriceTextView == null) {
                break missingId;
            }
            id = R.id.bi_annual_saving_text_view;
            AppCompatTextView biAnnualSavingTextView = (AppCompatTextView) ViewBindings.findChildViewById(view, id);
            if (biAnnualSavingTextView == null) {
                break missingId;
            }
            id = R.id.bi_annual_title_text_view;
            if ((AppCompatTextView) ViewBindings.findChildViewById(view, id) == null) {
                break missingId;
            }
            id = R.id.errorRewardTextView;
            // errorRewardTextView is looked up as a plain TextView, unlike the AppCompatTextView
            // lookups around it.
            if ((TextView) ViewBindings.findChildViewById(view, id) == null) {
                break missingId;
            }
            id = R.id.month_title_text_view;
            if ((AppCompatTextView) ViewBindings.findChildViewById(view, id) == null) {
                break missingId;
            }
            id = R.id.monthlyCard;
            CardView monthlyCard = (CardView) ViewBindings.findChildViewById(view, id);
            if (monthlyCard == null) {
                break missingId;
            }
            id = R.id.monthly_discounted_price_text_view;
            AppCompatTextView monthlyDiscountedPriceTextView = (AppCompatTextView) ViewBindings.findChildViewById(view, id);
            if (monthlyDiscountedPriceTextView == null) {
                break missingId;
            }
            id = R.id.monthly_price_text_view;
            AppCompatTextView monthlyPriceTextView = (AppCompatTextView) ViewBindings.findChildViewById(view, id);
            if (monthlyPriceTextView == null) {
                break missingId;
            }
            id = R.id.monthly_saving_text_view;
            AppCompatTextView monthlySavingTextView = (AppCompatTextView) ViewBindings.findChildViewById(view, id);
            if (monthlySavingTextView == null) {
                break missingId;
            }
            // The guidelines, the barrier and the groups are layout helpers that are checked here
            // only for presence; none of them is passed on.
            id = R.id.pageEndGuideline;
            if ((Guideline) ViewBindings.findChildViewById(view, id) == null) {
                break missingId;
            }
            id = R.id.pageStartGuideline;
            if ((Guideline) ViewBindings.findChildViewById(view, id) == null) {
                break missingId;
            }
            id = R.id.premiumSlogan;
            if ((AppCompatTextView) ViewBindings.findChildViewById(view, id) == null) {
                break missingId;
            }
            id = R.id.premiumSloganDetail;
            if ((AppCompatTextView) ViewBindings.findChildViewById(view, id) == null) {
                break missingId;
            }
            id = R.id.purchaseButton;
            // purchaseButton is one of the children kept for the FeatureCardBinding constructor.
            AppCompatButton purchaseButton = (AppCompatButton) ViewBindings.findChildViewById(view, id);
            if (purchaseButton == null) {
                break missingId;
            }
            id = R.id.reloadVideoButton;
            if ((AppCompatButton) ViewBindings.findChildViewById(view, id) == null) {
                break missingId;
            }
            id = R.id.rewardBarrier;
            if ((Barrier) ViewBindings.findChildViewById(view, id) == null) {
                break missingId;
            }
            id = R.id.rewardErrorViewGroup;
            if ((Group) ViewBindings.findChildViewById(view, id) == null) {
                break missingId;
            }
            id = R.id.rewardViewGroup;
            if ((Group) ViewBindings.findChildViewById(view, id) == null) {
                break missingId;
            }
            id = R.id.scrollView;
            if ((ScrollView) ViewBindings.findChildViewById(view, id) == null) {
                break missingId;
            }
            id = R.id.textLayout;
            if ((LinearLayout) ViewBindings.findChildViewById(view, id) == null) {
                break missingId;
            }
            id = R.id.titleRewardTextView;
            if ((TextView) ViewBindings.findChildViewById(view, id) == null) {
                break missingId;
            }
            id = R.id.titleTextView;
            if ((TextView) ViewBindings.findChildViewById(view, id) == null) {
                break missingId;
            }
            id = R.id.videoProgressBar;
            if ((ProgressBar) ViewBindings.findChildViewById(view, id) == null) {
                break missingId;
            }
            // All four plan cards, weekly, biAnnual, monthly and yearly, are required and all are
            // kept in the result.
            id = R.id.weeklyCard;
            CardView weeklyCard = (CardView) ViewBindings.findChildViewById(view, id);
            if (weeklyCard == null) {
                break missingId;
            }
            id = R.id.weekly_discounted_price_text_view;
            AppCompatTextView weeklyDiscountedPriceTextView = (AppCompatTextView) ViewBindings.findChildViewById(view, id);
            if (weeklyDiscountedPriceTextView == null) {
                break missingId;
            }
            id = R.id.weekly_price_text_view;
            AppCompatTextView weeklyPriceTextView = (AppCompatTextView) ViewBindings.findChildViewById(view, id);
            if (weeklyPriceTextView == null) {
                break missingId;
            }
            id = R.id.weekly_saving_text_view;
            AppCompatTextView weeklySavingTextView = (AppCompatTextView) ViewBindings.findChildViewById(view, id);
            if (weeklySavingTextView == null) {
                break missingId;
            }
            id = R.id.weekly_title_text_view;
            if ((AppCompatTextView) ViewBindings.findChildViewById(view, id) == null) {
                break missingId;
            }
            // yearlyCard is the last check; passing it means every listed ID was found.
            id = R.id.yearlyCard;
            CardView yearlyCard = (CardView) ViewBindings.findChildViewById(view, id);
            if (yearlyCard == null) {
                break missingId;
            }
            // The included root is cast to ConstraintLayout and is followed by sixteen of the
            // found children, in the order the FeatureCardBinding constructor takes them.
            return new FeatureCardBinding((ConstraintLayout) view, annualPriceTextView, annualSavingTextView,
                    backButton, biAnnualCard, biAnnualPriceTextView, biAnnualSavingTextView, monthlyCard,
                    monthlyDiscountedPriceTextView, monthlyPriceTextView, monthlySavingTextView, purchaseButton,
                    weeklyCard, weeklyDiscountedPriceTextView, weeklyPriceTextView, weeklySavingTextView, yearlyCard);
        }
        // getResourceName turns the numeric ID into its package:type/entry name, so the message
        // reads Missing required view with ID: followed by that name.
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    /**
     * Reports pending work while mDirtyFlags is nonzero; read under the same lock that invalidateAll and executeBindings
     * use.
     */
    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    /**
     * Sets the single dirty bit under the lock, then calls requestRebind without holding it.
     */
    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1L;
        }
        requestRebind();
    }

    /**
     * Every field change is ignored because this class declares no observed variables, which
     * leaves invalidateAll as the only way to set the dirty flag.
     */
    @Override
    public final boolean onFieldChange(int fieldId, Object variable, int state) {
        return false;
    }

    /**
     * Clears every dirty bit, so hasPendingBindings returns false until invalidateAll runs again.
     */
    @Override
    public final void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0L;
        }
    }
}
