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
import androidx.databinding.c_2;

import com.logo.maker.studio.R;
import views.ViewFinder;

/**
 * Binds a screen whose content view is an included layout bound by hand rather than through the
 * slot array.
 */
public final class SubscriptionPlansBinding extends ContainerBinding2 {
    public static final SparseIntArray sViewsWithIds;
    public long mDirtyFlags;

    static {
        // Only two IDs are mapped; slot 0 is read separately as bindings[0].
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        sparseIntArray.put(R.id.content_view, 1);
        sViewsWithIds.put(R.id.toolbar, 2);
    }

    public SubscriptionPlansBinding(c_2 bindingComponent, View root) {
        // The count 3 covers the highest slot read below, bindings[2].
        this(bindingComponent, root, ViewDataBinding.o0(bindingComponent, root, 3, null, sViewsWithIds));
    }

    private SubscriptionPlansBinding(c_2 bindingComponent, View root, Object[] bindings) {
        // Slot 1 (content_view) becomes a FeatureCardBinding here; if that view is null, null is
        // passed to the superclass instead of failing.
        super(bindingComponent, root, bindFeatureCard((View) bindings[1]));
        this.mDirtyFlags = -1L;
        Toolbar toolbar = (Toolbar) bindings[2];
        ((CoordinatorLayout) bindings[0]).setTag(null);
        root.setTag(R.id.dataBinding, this);
        m0();
    }

    // Binds the included content layout; a missing required child view fails with its resource name.
    private static FeatureCardBinding bindFeatureCard(View view) {
        // A null view yields null and never reaches the exception at the end.
        if (view == null) {
            return null;
        }
        // id is assigned before each lookup, so after any break it still holds the ID of the view
        // that was not found.
        int id;
        // Lookups run in this fixed order and stop at the first miss; only that view is reported,
        // even if later ones are also absent.
        missingId: {
            id = R.id.annual_discounted_price_text_view;
            // Some views, like this one, are checked for presence only and are not passed on, yet
            // removing them from the layout still fails the bind.
            if ((AppCompatTextView) ViewFinder.findChildViewById(id, view) == null) {
                break missingId;
            }
            id = R.id.annual_price_text_view;
            AppCompatTextView annualPriceTextView = (AppCompatTextView) ViewFinder.findChildViewById(id, view);
            if (annualPriceTextView == null) {
                break missingId;
            }
            id = R.id.annual_saving_text_view;
            AppCompatTextView annualSavingTextView = (AppCompatTextView) ViewFinder.findChildViewById(id, view);
            if (annualSavingTextView == null) {
                break missingId;
            }
            id = R.id.annual_title_text_view;
            if ((AppCompatTextView) ViewFinder.findChildViewById(id, view) == null) {
                break missingId;
            }
            id = R.id.backButton;
            AppCompatImageView backButton = (AppCompatImageView) ViewFinder.findChildViewById(id, view);
            if (backButton == null) {
                break missingId;
            }
            id = R.id.biAnnualCard;
            CardView biAnnualCard = (CardView) ViewFinder.findChildViewById(id, view);
            if (biAnnualCard == null) {
                break missingId;
            }
            id = R.id.bi_annual_discounted_price_text_view;
            if ((AppCompatTextView) ViewFinder.findChildViewById(id, view) == null) {
                break missingId;
            }
            id = R.id.bi_annual_price_text_view;
            AppCompatTextView biAnnualPriceTextView = (AppCompatTextView) ViewFinder.findChildViewById(id, view);
            if (biAnnualPriceTextView == null) {
                break missingId;
            }
            id = R.id.bi_annual_saving_text_view;
            AppCompatTextView biAnnualSavingTextView = (AppCompatTextView) ViewFinder.findChildViewById(id, view);
            if (biAnnualSavingTextView == null) {
                break missingId;
            }
            id = R.id.bi_annual_title_text_view;
            if ((AppCompatTextView) ViewFinder.findChildViewById(id, view) == null) {
                break missingId;
            }
            id = R.id.errorRewardTextView;
            if ((TextView) ViewFinder.findChildViewById(id, view) == null) {
                break missingId;
            }
            id = R.id.month_title_text_view;
            if ((AppCompatTextView) ViewFinder.findChildViewById(id, view) == null) {
                break missingId;
            }
            id = R.id.monthlyCard;
            CardView monthlyCard = (CardView) ViewFinder.findChildViewById(id, view);
            if (monthlyCard == null) {
                break missingId;
            }
            id = R.id.monthly_discounted_price_text_view;
            AppCompatTextView monthlyDiscountedPriceTextView = (AppCompatTextView) ViewFinder.findChildViewById(id, view);
            if (monthlyDiscountedPriceTextView == null) {
                break missingId;
            }
            id = R.id.monthly_price_text_view;
            AppCompatTextView monthlyPriceTextView = (AppCompatTextView) ViewFinder.findChildViewById(id, view);
            if (monthlyPriceTextView == null) {
                break missingId;
            }
            id = R.id.monthly_saving_text_view;
            AppCompatTextView monthlySavingTextView = (AppCompatTextView) ViewFinder.findChildViewById(id, view);
            if (monthlySavingTextView == null) {
                break missingId;
            }
            // Guidelines are required too, although nothing reads them after this check.
            id = R.id.pageEndGuideline;
            if ((Guideline) ViewFinder.findChildViewById(id, view) == null) {
                break missingId;
            }
            id = R.id.pageStartGuideline;
            if ((Guideline) ViewFinder.findChildViewById(id, view) == null) {
                break missingId;
            }
            id = R.id.premiumSlogan;
            if ((AppCompatTextView) ViewFinder.findChildViewById(id, view) == null) {
                break missingId;
            }
            id = R.id.premiumSloganDetail;
            if ((AppCompatTextView) ViewFinder.findChildViewById(id, view) == null) {
                break missingId;
            }
            id = R.id.purchaseButton;
            AppCompatButton purchaseButton = (AppCompatButton) ViewFinder.findChildViewById(id, view);
            if (purchaseButton == null) {
                break missingId;
            }
            id = R.id.reloadVideoButton;
            if ((AppCompatButton) ViewFinder.findChildViewById(id, view) == null) {
                break missingId;
            }
            id = R.id.rewardBarrier;
            if ((Barrier) ViewFinder.findChildViewById(id, view) == null) {
                break missingId;
            }
            id = R.id.rewardErrorViewGroup;
            if ((Group) ViewFinder.findChildViewById(id, view) == null) {
                break missingId;
            }
            id = R.id.rewardViewGroup;
            if ((Group) ViewFinder.findChildViewById(id, view) == null) {
                break missingId;
            }
            id = R.id.scrollView;
            if ((ScrollView) ViewFinder.findChildViewById(id, view) == null) {
                break missingId;
            }
            id = R.id.textLayout;
            if ((LinearLayout) ViewFinder.findChildViewById(id, view) == null) {
                break missingId;
            }
            id = R.id.titleRewardTextView;
            if ((TextView) ViewFinder.findChildViewById(id, view) == null) {
                break missingId;
            }
            id = R.id.titleTextView;
            if ((TextView) ViewFinder.findChildViewById(id, view) == null) {
                break missingId;
            }
            id = R.id.videoProgressBar;
            if ((ProgressBar) ViewFinder.findChildViewById(id, view) == null) {
                break missingId;
            }
            id = R.id.weeklyCard;
            CardView weeklyCard = (CardView) ViewFinder.findChildViewById(id, view);
            if (weeklyCard == null) {
                break missingId;
            }
            id = R.id.weekly_discounted_price_text_view;
            AppCompatTextView weeklyDiscountedPriceTextView = (AppCompatTextView) ViewFinder.findChildViewById(id, view);
            if (weeklyDiscountedPriceTextView == null) {
                break missingId;
            }
            id = R.id.weekly_price_text_view;
            AppCompatTextView weeklyPriceTextView = (AppCompatTextView) ViewFinder.findChildViewById(id, view);
            if (weeklyPriceTextView == null) {
                break missingId;
            }
            id = R.id.weekly_saving_text_view;
            AppCompatTextView weeklySavingTextView = (AppCompatTextView) ViewFinder.findChildViewById(id, view);
            if (weeklySavingTextView == null) {
                break missingId;
            }
            id = R.id.weekly_title_text_view;
            if ((AppCompatTextView) ViewFinder.findChildViewById(id, view) == null) {
                break missingId;
            }
            id = R.id.yearlyCard;
            CardView yearlyCard = (CardView) ViewFinder.findChildViewById(id, view);
            if (yearlyCard == null) {
                break missingId;
            }
            // Reached only when every lookup succeeded; the cast throws ClassCastException if the
            // included root is not a ConstraintLayout.
            return new FeatureCardBinding((ConstraintLayout) view, annualPriceTextView, annualSavingTextView,
                    backButton, biAnnualCard, biAnnualPriceTextView, biAnnualSavingTextView, monthlyCard,
                    monthlyDiscountedPriceTextView, monthlyPriceTextView, monthlySavingTextView, purchaseButton,
                    weeklyCard, weeklyDiscountedPriceTextView, weeklyPriceTextView, weeklySavingTextView, yearlyCard);
        }
        // Converts the last assigned id into its full resource name, so the message identifies the
        // view that was missing.
        String resourceName = view.getResources().getResourceName(id);
        // Throwing here makes an incomplete layout fail when it is bound rather than later, when
        // one of the views is used.
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    /**
     * Reports pending work while mDirtyFlags is nonzero; read under the same lock that m0 and i0
     * use.
     */
    @Override
    public final boolean k0() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    /**
     * Sets the single dirty bit under the lock, then calls r0 without holding it.
     */
    @Override
    public final void m0() {
        synchronized (this) {
            this.mDirtyFlags = 1L;
        }
        r0();
    }

    /**
     * Always false, so no change to an observed field makes this binding dirty.
     */
    @Override
    public final boolean p0(Object variable, int fieldId, int state) {
        return false;
    }

    /**
     * Clears every dirty bit, so k0 returns false until m0 runs again.
     */
    @Override
    public final void i0() {
        synchronized (this) {
            this.mDirtyFlags = 0L;
        }
    }
}
