/*
 * Gives the fragment component a typed entry point for injecting a GradientFragment.
 */
package app.fragment;

public interface FragmentInjector {
    void inject(GradientFragment frg);
}
