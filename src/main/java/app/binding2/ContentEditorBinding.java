/*
 * Binds a coordinator layout that includes a content_editor layout, whose binding is kept as
 * toolbar. Setting the view model marks bit 0x2, invalidateAll marks 0x4 and also invalidates the
 * included binding, and a change reported by the included binding marks 0x1. executeBindings takes
 * and clears the flags under the lock, forwards the view model when 0x2 or 0x4 is set, and then
 * always runs the included binding's pending work.
 */
package app.binding2;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.design.studio.ui.editor.EditorViewModel;

public final class ContentEditorBinding extends EditorFragmentBase {

    public static final ViewDataBinding.IncludedLayouts sIncludes;
    static {
        // Declares that the root at index 0 includes content_editor, whose binding lands in slot 1
        // of the mapped array.
        sIncludes = new ViewDataBinding.IncludedLayouts();
        sIncludes.setIncludes(0, 
            new String[] {"content_editor"},
            new int[] {1},
            new int[] {com.logo.maker.studio.R.layout.content_editor});
    }

    public long mDirtyFlags = -1L;


    public ContentEditorBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, sIncludes, null));
    }
    private ContentEditorBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
            , (EditorBinding2) bindings[1]
            );
        // Links the included binding to this one, so that its rebind requests are routed through
        // this binding.
        setContainedBinding(this.toolbar);
        ((CoordinatorLayout) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4L;
        }
        // The included binding is reset too, so hasPendingBindings and executeBindingsOn see its
        // work as pending.
        toolbar.invalidateAll();
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (toolbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final void setViewModel(@Nullable EditorViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(16);
        super.requestRebind();
    }

    @Override
    public final void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The included binding gets the same lifecycle owner, so the data it observes follows the
        // same lifecycle.
        toolbar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeToolbar((EditorBinding2) object, fieldId);
        }
        return false;
    }
    private boolean onChangeToolbar(EditorBinding2 Toolbar, int fieldId) {
        switch (fieldId) {
            // any property of the included binding changed
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        EditorViewModel viewModel = this.viewModel;
        // Mask 0x6 covers a new view model (0x2) and a full invalidate (0x4), while a change
        // reported by the included binding (0x1) alone does not resend the view model. Example:
        // right after construction the flags are 0x4, so the view model is pushed once, as null
        // unless it was set.
        if ((dirtyFlags & 0x6L) != 0) {
                this.toolbar.setViewModel(viewModel);
        }
        executeBindingsOn(toolbar);
    }
}
