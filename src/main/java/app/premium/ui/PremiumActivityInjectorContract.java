package app.premium.ui;

/**
 * Component contract that injects the premium activity.
 */
public interface PremiumActivityInjectorContract {

	/**
	 * Called once per activity by PremiumActivityInjector, guarded by the host's injected flag.
	 */
	void inject();
}
