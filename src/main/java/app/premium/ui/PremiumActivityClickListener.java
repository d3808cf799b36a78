/*
 * Handles premium screen clicks by mode. Mode 0 closes the screen with result 0. Any other mode
 * marks the tapped card, resets the button label and stores the annual product id.
 */
package app.premium.ui;

import android.view.View;

import app.binding2.ContainerBinding;
import com.design.studio.ui.premium.PremiumActivity;
import com.logo.maker.studio.R;

/**
 * Click handler of the premium screen: mode 0 closes it, any other mode selects the annual plan.
 */
public final class PremiumActivityClickListener implements View.OnClickListener {

	public final PremiumActivity activity;

	public final int mode;

	public PremiumActivityClickListener(final PremiumActivity activity, final int mode) {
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
				activity.selectPlanCard(view);
				((ContainerBinding)activity.getBinding()).purchaseLayout.subscribeButton.setText(activity.getString(R.string.action_subscribe));
				// The stored id is what PremiumActivityActionListener later passes to
				// launchBillingFlow, so this choice only takes effect on the purchase click.
				activity.selectedProductId = "annual.logo.maker.studio.graphic.design.software";
				break;
		}
	}
}
