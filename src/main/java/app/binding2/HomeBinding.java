/*
 * Binding for a card-rooted layout with an app bar, toolbar, tabs, a banner ad container, a
 * content frame and a bottom bar with template, create-new and draft buttons plus a blocking view.
 * Ten ids map to slots 1 to 10 and the root card takes slot 0; six of these views reach the
 * superclass. It binds no variables, so its flag only marks that one rebind pass is due.
 */
package app.binding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;

import com.logo.maker.studio.R;

public final class HomeBinding extends ActionSheetBinding {
    public static final SparseIntArray viewIdMap = new SparseIntArray();
    public long dirtyFlags = -1;

    static {
        viewIdMap.put(R.id.appBarLayout, 1);
        viewIdMap.put(R.id.toolbar, 2);
        viewIdMap.put(R.id.tabs, 3);
        viewIdMap.put(R.id.bannerAdContainerView, 4);
        viewIdMap.put(R.id.frameLayout, 5);
        viewIdMap.put(R.id.bottomBar, 6);
        viewIdMap.put(R.id.templateButton, 7);
        viewIdMap.put(R.id.createNewButton, 8);
        viewIdMap.put(R.id.draftButton, 9);
        viewIdMap.put(R.id.blockingView, 10);
    }

    public HomeBinding(DataBindingComponent bindingComponent, View view) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 11, null, viewIdMap));
    }

    private HomeBinding(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // Index mapping by argument position: slot 10 (blockingView) first, slot 8
        // (createNewButton) second, slot 9 (draftButton) third, slot 0 the root card fourth, slot
        // 7 (templateButton) fifth and slot 2 (toolbar) last.
        super(bindingComponent, view, (View) bindings[10], (AppCompatButton) bindings[8], (LinearLayout) bindings[9], (CardView) bindings[0], (LinearLayout) bindings[7], (Toolbar) bindings[2]);
        this.cardView.setTag(null);
        view.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int i, Object obj, int i2) {
        return false;
    }
}
