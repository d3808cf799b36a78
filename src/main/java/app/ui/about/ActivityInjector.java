/*
 * Contract the generated component is cast to so AboutInjectionCallback can call inject().
 */
package app.ui.about;

public interface ActivityInjector  {

    void inject();
}
