package app.editor.handlers;

/**
 * HiltPreferenceFragment casts its generated component to this type to inject itself once.
 */
public interface ActivityComponent {
    void inject(ActivityInjectTarget target);
}
