/*
 * Hook that BaseInjectableFragment casts its generated component to, then calls once on first
 * attach.
 */
package app.ui.base2;

public interface FragmentInjectionCallback {
    void inject();
}
