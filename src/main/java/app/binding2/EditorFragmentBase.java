/*
 * Abstract binding for the editor fragment that holds an EditorBinding2 toolbar binding and an
 * EditorViewModel variable; subclasses supply the setter.
 */
package app.binding2;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.design.studio.ui.editor.EditorViewModel;

public abstract class EditorFragmentBase extends ViewDataBinding {

    public final EditorBinding2 toolbar;

    public EditorViewModel viewModel;

    public EditorFragmentBase(Object bindingComponent, View view, EditorBinding2 toolbar) {
        // Passes 1 as the observable-field count, whereas the other bases here pass 0.
        super(bindingComponent, view, 1);

        this.toolbar = toolbar;
    }

    public abstract void setViewModel(EditorViewModel viewModel);
}
