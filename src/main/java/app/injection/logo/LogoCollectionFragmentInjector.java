package app.injection.logo;

/**
 * Component contract that injects the fragment.
 */
public interface LogoCollectionFragmentInjector {

	/**
	 * Called once per fragment, from whichever onAttach overload runs first.
	 */
	void inject();
}
