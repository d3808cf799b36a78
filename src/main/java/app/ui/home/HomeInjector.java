package app.ui.home;

/**
 * HomeInjectionCallback casts the activity component to this type and calls inject() once;
 * HomeActivity has no injected members.
 */
public interface HomeInjector {
    void inject();
}
