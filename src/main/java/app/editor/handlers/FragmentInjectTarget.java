package app.editor.handlers;

/**
 * Implemented by HiltBottomSheetFragment subclasses that FragmentComponent injects.
 */
public interface FragmentInjectTarget {
}
