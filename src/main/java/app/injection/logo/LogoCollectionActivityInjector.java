package app.injection.logo;

/**
 * The logo collection activity's component (what its generatedComponent() returns) implements this
 * to inject the activity.
 */
public interface LogoCollectionActivityInjector {
    void inject();
}
