package app.premium.ui;

import android.view.View;

import app.binding2.ContainerBinding2;
import com.design.studio.ui.premium.PremiumNonBuyerActivity;
import com.logo.maker.studio.R;

/**
 * Click handler of the non-buyer premium screen: mode 0 selects the alternate plan, any other mode selects the annual plan.
 */
public final class PremiumNonBuyerSecondaryListener implements View.OnClickListener {

	public final PremiumNonBuyerActivity activity;

	public final int mode;

	public PremiumNonBuyerSecondaryListener(final PremiumNonBuyerActivity activity, final int mode) {
		this.mode = mode;
		this.activity = activity;
	}

	@Override
	public final void onClick(final View view) {
		// Every mode other than 0 selects the annual plan, so a new mode needs its own case.
		switch (mode) {
			case 0:
				activity.onWeeklyCardSelected(view);
				break;
			default:
				activity.selectPlan(view);
				((ContainerBinding2)activity.getBinding()).purchaseSection.subscribeText.setText(activity.getString(R.string.action_subscribe));
				// Same annual id as the premium screen; the purchase branch reads it at click
				// time.
				activity.selectedProductId = "annual.logo.maker.studio.graphic.design.software";
				break;
		}
	}
}
