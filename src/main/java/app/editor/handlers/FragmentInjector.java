package app.editor.handlers;

/**
 * An interface for injecting dependencies into the {@link NudgeControlsFragment}.
 * */
public interface FragmentInjector {
    /**
     * Injects dependencies into the {@link NudgeControlsFragment}.
     *
     * @param fragment The {@link NudgeControlsFragment} instance to inject dependencies into.
     * */
    void inject(NudgeControlsFragment fragment);
}
