package app.injection.logo;

/**
 * The logo picker fragment's component (what its generatedComponent() returns) implements this to
 * inject the fragment.
 */
public interface LogoCollectionFragmentInjector {
    void inject();
}
