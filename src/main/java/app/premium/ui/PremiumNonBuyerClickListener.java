/*
 * Handles non-buyer premium screen clicks by mode. Mode 0 closes the screen with result 0. Any
 * other mode marks the tapped card, resets the button label and stores the six-month product id.
 */
package app.premium.ui;

import android.view.View;

import app.binding2.ContainerBinding2;
import com.design.studio.ui.premium.PremiumNonBuyerActivity;
import com.logo.maker.studio.R;

/**
 * Click handler of the non-buyer premium screen: mode 0 closes it, any other mode selects the six-month plan.
 */
public final class PremiumNonBuyerClickListener implements View.OnClickListener {

	public final PremiumNonBuyerActivity activity;

	public final int mode;

	public PremiumNonBuyerClickListener(final PremiumNonBuyerActivity activity, final int mode) {
		this.mode = mode;
		this.activity = activity;
	}

	@Override
	public final void onClick(final View view) {
		switch (mode) {
			case 0:
				activity.finishWithResult(0);
				break;
			default:
				activity.selectPlan(view);
				((ContainerBinding2)activity.getBinding()).purchaseSection.subscribeText.setText(activity.getString(R.string.action_subscribe));
				// The id is only stored here; the purchase click in the non-zero mode of
				// PremiumNonBuyerMonthlyListener is what passes it to launchBillingFlow.
				activity.selectedProductId = "6months.logo.maker.graphic.design.software";
				break;
		}
	}
}
