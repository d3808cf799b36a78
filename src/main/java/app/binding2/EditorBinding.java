/*
 * Binding for the editor screen: a CoordinatorLayout root holding an included content layout (slot
 * 1) and a Toolbar (slot 2), both passed to ToolbarHostBinding. Before the super call,
 * bindContentView wraps the included root in a RootBindingWrapper, after checking that the root
 * contains a banner-ad container and an edit text. The binding has no variables, so
 * executeBindings only clears the flag that invalidateAll set.
 */
package app.binding2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;

import com.logo.maker.studio.R;

import views.ViewFinder;
import androidx.viewbinding.ViewBindings;

public final class EditorBinding extends ToolbarHostBinding {

    public static final SparseIntArray idMap = new SparseIntArray();

    public long dirtyFlags;

    static {
        // Slot numbers for the include and the toolbar. Slot 0 is the root, which the constructor
        // casts to CoordinatorLayout.
        idMap.put(R.id.content_view, 1);
        idMap.put(R.id.toolbar, 2);
    }

    public EditorBinding(DataBindingComponent bindingComponent, View view) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 3, null, idMap));
    }

    private EditorBinding(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        super(bindingComponent, view, bindContentView(bindings[1]), (Toolbar) bindings[2]);
        dirtyFlags = -1L;
        ((CoordinatorLayout) bindings[0]).setTag(null);

        view.setTag(R.id.dataBinding, this);

        invalidateAll();
    }

    /**
     * Returns null when the slot is null, so the wrapper may be absent. Otherwise missingId tracks
     * the next required child: it starts at the banner container and moves to editText only after
     * the container is found, so the exception names the first view that is missing. Example:
     * container present and editText absent gives a message naming editText.
     */
    private static RootBindingWrapper bindContentView(Object contentBinding) {
        RootBindingWrapper contentView;
        // Binds the included content layout; a missing required child view is reported by its resource name
        contentBlock: {
            if (contentBinding != null) {
                View contentRoot = (View) contentBinding;
                int missingId = R.id.bannerAdContainerView;
                if ((FragmentContainerView) ViewBindings.findChildViewById(contentRoot, R.id.bannerAdContainerView) != null) {
                    missingId = R.id.editText;
                    AppCompatEditText editText = (AppCompatEditText) ViewBindings.findChildViewById(contentRoot, R.id.editText);
                    if (editText != null) {
                        // The included root is cast to ConstraintLayout; a root of any other type
                        // fails here with ClassCastException.
                        contentView = new RootBindingWrapper((ConstraintLayout) contentRoot, editText, 0);
                        break contentBlock;
                    }
                }
                // getResourceName returns the full package:type/entry name, which makes the
                // message identify the exact view.
                String missingName = contentRoot.getResources().getResourceName(missingId);
                throw new NullPointerException("Missing required view with ID: ".concat(missingName));
            }
            contentView = null;
        }
        return contentView;
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return (dirtyFlags != 0);
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 1;
        }

        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int fieldId, Object observable, int index) {
        return false;
    }
}
