/*
 * Handles non-buyer premium screen clicks by mode. Mode 0 marks the tapped card, resets the button
 * label and stores the monthly product id. Any other mode starts billing for whichever id is
 * currently stored.
 */
package app.premium.ui;

import android.view.View;

import app.binding2.ContainerBinding2;
import com.design.studio.ui.premium.PremiumNonBuyerActivity;
import com.logo.maker.studio.R;

/**
 * Click handler of the non-buyer premium screen: mode 0 selects the monthly plan, any other mode starts the purchase.
 */
public final class PremiumNonBuyerMonthlyListener implements View.OnClickListener {

	public final PremiumNonBuyerActivity activity;

	public final int mode;

	public PremiumNonBuyerMonthlyListener(final PremiumNonBuyerActivity activity, final int mode) {
		this.mode = mode;
		this.activity = activity;
	}

	@Override
	public final void onClick(final View view) {
		switch (mode) {
			case 0:
				activity.selectPlan(view);
				((ContainerBinding2)activity.getBinding()).purchaseSection.subscribeText.setText(activity.getString(R.string.action_subscribe));
				activity.selectedProductId = "monthly.logo.maker.studio.brand.maker";
				break;
			default:
				// Uses the id left by the last plan click; for example, after a tap on the
				// six-month card, the six-month product is the one bought.
				activity.getMainViewModel().launchBillingFlow(activity, activity.selectedProductId);
				break;
		}
	}
}
