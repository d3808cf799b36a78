package app.editor.handlers;

/**
 * HiltBottomSheetFragment casts its generated component to this type to inject itself once.
 */
public interface FragmentComponent {
    void inject(FragmentInjectTarget target);
}
