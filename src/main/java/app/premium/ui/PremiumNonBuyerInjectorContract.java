package app.premium.ui;

/**
 * Component contract that injects the non-buyer premium activity.
 */
public interface PremiumNonBuyerInjectorContract {

	/**
	 * Called once per activity by PremiumNonBuyerActivityInjector, guarded by the host's injected
	 * flag.
	 */
	void inject();
}
