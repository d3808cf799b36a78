package app.editor.handlers;

/**
 * Implemented by HiltPreferenceFragment subclasses that ActivityComponent injects.
 */
public interface ActivityInjectTarget {
}
