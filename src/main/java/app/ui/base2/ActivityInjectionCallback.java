/*
 * Hook that ActivityInjector casts an activity's generated component to, then calls once.
 */
package app.ui.base2;

public interface ActivityInjectionCallback {
    void inject();
}
