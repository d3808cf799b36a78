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

import views.ViewLookup;

import com.logo.maker.studio.R;

/**
 * Binds the pricing screen: a CoordinatorLayout root, a toolbar, and an included content layout
 * whose required views are checked one by one.
 */
public final class PricingScreenBinding extends ContainerBinding {

    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public long mDirtyFlags = -1L;

    static {
        // The values are slot indices in the mapBindings array. Slot 0 is the root and is not
        // listed.
        sViewsWithIds.put(R.id.content_view, 1);
        sViewsWithIds.put(R.id.toolbar, 2);
    }

    public PricingScreenBinding(DataBindingComponent component, View view) {
        // Three slots: 0 is the root, 1 the included content, 2 the toolbar.
        this(component, view, ViewDataBinding.mapBindings(component, view, 3, null, sViewsWithIds));
    }

    private PricingScreenBinding(DataBindingComponent component, View view, Object[] bindings) {
        // bindContent is static because it runs inside the super call, before this object's fields
        // exist. If a required child is missing, it throws here and no binding is built.
        super(component, view, bindContent(bindings[1]));
        // The toolbar is looked up but not kept.
        Toolbar toolbar = (Toolbar) bindings[2];
        ((CoordinatorLayout) bindings[0]).setTag(null);
        // Lets code that holds only the root view get this binding back.
        view.setTag(R.id.dataBinding, this);
        // Requests a first pass at once, even though executeBindings only clears the flags.
        invalidateAll();
    }

    // Binds the included content layout; a missing required view fails with its resource name.
    private static PricingContentBinding bindContent(Object content) {
        PricingContentBinding contentBinding;
        // The labeled block lets a fully found layout break out past the throw. Falling out of the
        // nested checks means a required view was missing.
        bind: {
            // A null content slot yields a null binding rather than an exception.
            if (content != null) {
                View contentView = (View) content;
                // missingId is set before each lookup, so a failed check reports the view being
                // looked up. Only the first missing view in this order is reported, even if later
                // ones are also absent.
                int missingId = R.id.annual_discounted_price_text_view;
                // Views tested inline like this must exist, but they are not kept in the binding.
                if ((AppCompatTextView) ViewLookup.findChildById(R.id.annual_discounted_price_text_view, contentView)
                        != null) {
                    missingId = R.id.annual_price_text_view;
                    // Views stored in a local are passed on to PricingContentBinding below. Each
                    // cast is checked at runtime, so a view found under the right id but of
                    // another type throws ClassCastException instead of the missing-view error.
                    AppCompatTextView annualPriceText = (AppCompatTextView) ViewLookup.findChildById(R.id.annual_price_text_view,
                            contentView);
                    if (annualPriceText != null) {
                        missingId = R.id.annual_saving_text_view;
                        AppCompatTextView annualSavingText = (AppCompatTextView) ViewLookup.findChildById(R.id.annual_saving_text_view,
                                contentView);
                        if (annualSavingText != null) {
                            missingId = R.id.annual_title_text_view;
                            if ((AppCompatTextView) ViewLookup.findChildById(R.id.annual_title_text_view, contentView)
                                    != null) {
                                missingId = R.id.backButton;
                                AppCompatImageView backButton = (AppCompatImageView) ViewLookup.findChildById(R.id.backButton,
                                        contentView);
                                if (backButton != null) {
                                    missingId = R.id.biAnnualCard;
                                    CardView biAnnualCard = (CardView) ViewLookup.findChildById(R.id.biAnnualCard,
                                            contentView);
                                    if (biAnnualCard != null) {
                                        missingId = R.id.bi_annual_discounted_price_text_view;
                                        if ((AppCompatTextView) ViewLookup.findChildById(R.id.bi_annual_discounted_price_text_view,
                                                contentView) != null) {
                                            missingId = R.id.bi_annual_price_text_view;
                                            AppCompatTextView biAnnualPriceText = (AppCompatTextView) ViewLookup.findChildById(R.id.bi_annual_price_text_view,
                                                    contentView);
                                            if (biAnnualPriceText != null) {
                                                missingId = R.id.bi_annual_saving_text_view;
                                                AppCompatTextView biAnnualSavingText = (AppCompatTextView) ViewLookup.findChildById(R.id.bi_annual_saving_text_view,
                                                        contentView);
                                                if (biAnnualSavingText != null) {
                                                    missingId = R.id.bi_annual_title_text_view;
                                                    if ((AppCompatTextView) ViewLookup.findChildById(R.id.bi_annual_title_text_view,
                                                            contentView) != null) {
                                                        missingId = R.id.errorRewardTextView;
                                                        if ((TextView) ViewLookup.findChildById(R.id.errorRewardTextView,
                                                                contentView) != null) {
                                                            missingId = R.id.month_title_text_view;
                                                            if ((AppCompatTextView) ViewLookup.findChildById(R.id.month_title_text_view,
                                                                    contentView) != null) {
                                                                missingId = R.id.monthlyCard;
                                                                CardView monthlyCard = (CardView) ViewLookup.findChildById(R.id.monthlyCard,
                                                                        contentView);
                                                                if (monthlyCard != null) {
                                                                    missingId = R.id.monthly_discounted_price_text_view;
                                                                    AppCompatTextView monthlyDiscountedPriceText = (AppCompatTextView) ViewLookup.findChildById(R.id.monthly_discounted_price_text_view,
                                                                            contentView);
                                                                    if (monthlyDiscountedPriceText != null) {
                                                                        missingId = R.id.monthly_price_text_view;
                                                                        AppCompatTextView monthlyPriceText = (AppCompatTextView) ViewLookup.findChildById(R.id.monthly_price_text_view,
                                                                                contentView);
                                                                        if (monthlyPriceText != null) {
                                                                            missingId = R.id.monthly_saving_text_view;
                                                                            if ((AppCompatTextView) ViewLookup.findChildById(R.id.monthly_saving_text_view,
                                                                                    contentView) != null) {
                                                                                // Guidelines, barriers and groups are required too.
                                                                                // Removing one from the layout makes binding fail
                                                                                // here.
                                                                                missingId = R.id.pageEndGuideline;
                                                                                if ((Guideline) ViewLookup.findChildById(R.id.pageEndGuideline,
                                                                                        contentView) != null) {
                                                                                    missingId = R.id.pageStartGuideline;
                                                                                    if ((Guideline) ViewLookup.findChildById(R.id.pageStartGuideline,
                                                                                            contentView) != null) {
                                                                                        missingId = R.id.premiumSlogan;
                                                                                        if ((AppCompatTextView) ViewLookup.findChildById(R.id.premiumSlogan,
                                                                                                contentView) != null) {
                                                                                            missingId = R.id.premiumSloganDetail;
                                                                                            if ((AppCompatTextView) ViewLookup.findChildById(R.id.premiumSloganDetail,
                                                                                                    contentView) != null) {
                                                                                                missingId = R.id.purchaseButton;
                                                                                                AppCompatButton purchaseButton = (AppCompatButton) ViewLookup.findChildById(R.id.purchaseButton,
                                                                                                        contentView);
                                                                                                if (purchaseButton != null) {
                                                                                                missingId = R.id.reloadVideoButton;
                                                                                                if ((AppCompatButton) ViewLookup.findChildById(R.id.reloadVideoButton,
                                                                                                        contentView) != null) {
                                                                                                missingId = R.id.rewardBarrier;
                                                                                                if ((Barrier) ViewLookup.findChildById(R.id.rewardBarrier,
                                                                                                        contentView) != null) {
                                                                                                missingId = R.id.rewardErrorViewGroup;
                                                                                                if ((Group) ViewLookup.findChildById(R.id.rewardErrorViewGroup,
                                                                                                        contentView) != null) {
                                                                                                missingId = R.id.rewardViewGroup;
                                                                                                if ((Group) ViewLookup.findChildById(R.id.rewardViewGroup,
                                                                                                        contentView) != null) {
                                                                                                missingId = R.id.scrollView;
                                                                                                if ((ScrollView) ViewLookup.findChildById(R.id.scrollView,
                                                                                                        contentView) != null) {
                                                                                                missingId = R.id.textLayout;
                                                                                                if ((LinearLayout) ViewLookup.findChildById(R.id.textLayout,
                                                                                                        contentView) != null) {
                                                                                                missingId = R.id.titleRewardTextView;
                                                                                                if ((TextView) ViewLookup.findChildById(R.id.titleRewardTextView,
                                                                                                        contentView) != null) {
                                                                                                missingId = R.id.titleTextView;
                                                                                                if ((TextView) ViewLookup.findChildById(R.id.titleTextView,
                                                                                                        contentView) != null) {
                                                                                                missingId = R.id.videoProgressBar;
                                                                                                if ((ProgressBar) ViewLookup.findChildById(R.id.videoProgressBar,
                                                                                                        contentView) != null) {
                                                                                                missingId = R.id.yearlyCard;
                                                                                                CardView yearlyCard = (CardView) ViewLookup.findChildById(R.id.yearlyCard,
                                                                                                        contentView);
                                                                                                if (yearlyCard != null) {
                                                                                                // The argument order must match the
                                                                                                // PricingContentBinding constructor: content root,
                                                                                                // annual price and saving texts, back button,
                                                                                                // bi-annual card, bi-annual price and saving texts,
                                                                                                // monthly card, monthly discounted and regular price
                                                                                                // texts, purchase button, yearly card. Several
                                                                                                // arguments share a type, so a swap still compiles.
                                                                                                contentBinding = new PricingContentBinding((ConstraintLayout) contentView, annualPriceText,
                                                                                                        annualSavingText, backButton, biAnnualCard, biAnnualPriceText, biAnnualSavingText,
                                                                                                        monthlyCard, monthlyDiscountedPriceText, monthlyPriceText, purchaseButton, yearlyCard);
                                                                                                // Skips the missing-view throw and the null
                                                                                                // assignment below.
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
                // For example, if biAnnualCard is the first missing view, the message ends with a
                // name of the form "package:id/biAnnualCard".
                String resourceName = contentView.getResources().getResourceName(missingId);
                throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
            }
            // Reached only when the content slot is null.
            contentBinding = null;
        }
        // Null only when the content slot was null. Otherwise the result is either a complete
        // binding or an exception.
        return contentBinding;
    }

    /**
     * Nothing is written to views here. A pass only clears the pending flags.
     */
    @Override
    public final void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0L;
            return;
        }
    }

    /**
     * True from construction until the first pass runs, and again after each invalidateAll.
     */
    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0L) {
                return true;
            }
            return false;
        }
    }

    /**
     * Sets the single flag bit and asks for a pass to be scheduled.
     */
    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1L;
        }
        requestRebind();
    }

    /**
     * Always returns false, whatever the arguments.
     */
    @Override
    public final boolean p0(Object obj, int i, int i2) {
        return false;
    }
}
