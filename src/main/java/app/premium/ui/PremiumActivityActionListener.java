package app.premium.ui;

import android.view.View;

import com.design.studio.ui.premium.PremiumActivity;

/**
 * Click handler of the premium screen: mode 0 selects the alternate plan, any other mode starts the purchase.
 */
public final class PremiumActivityActionListener implements View.OnClickListener {

	public final PremiumActivity activity;

	public final int mode;

	public PremiumActivityActionListener(final PremiumActivity activity, final int mode) {
		this.mode = mode;
		this.activity = activity;
	}

	@Override
	public final void onClick(final View view) {
		// Mode 0 only changes the selection; every other mode purchases.
		switch (mode) {
			case 0:
				activity.selectMonthlyPlan(view);
				break;
			default:
				// The id is read at click time, so this buys the plan most recently selected on
				// this screen.
				activity.getMainViewModel().launchBillingFlow(activity, activity.selectedProductId);
				break;
		}
	}
}
