package app.editor.handlers;

/**
 * HiltFragment casts its component to this interface to inject SkewControlsFragment.
 */
public interface ComponentInjector {
    /**
     * Injects dependencies into a fragment.
     *
     * @param fragment The fragment to inject dependencies into.
     */
    void inject(SkewControlsFragment fragment);
}
