/*
 * Component entry point that injects dependencies into a FontsFragment instance.
 */
package app.editor.fonts;

public interface FragmentInjector {

    void inject(FontsFragment fontsFragment);
}
