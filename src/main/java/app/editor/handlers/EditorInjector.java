/*
 * Contract for injecting dependencies into an EditorActivity; ActivityInjectionListener casts the
 * generated component to this type.
 */
package app.editor.handlers;

import com.design.studio.ui.editor.EditorActivity;

public interface EditorInjector {
    void inject(EditorActivity activity);
}
