/*
 * Concrete binding for a banner-ad layout that has no variables. The constructor maps a single
 * slot from the inflated tree and hands slot 0 to BannerAdBase as the ad view. It then clears that
 * view's plain tag, tags the root with this binding under R.id.dataBinding and calls invalidateAll
 * to schedule a rebind. executeBindings only clears the dirty state.
 */
package app.binding2;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.design.studio.ad.BannerAdView;
import com.logo.maker.studio.R;

public final class BannerAdBinding extends BannerAdBase {

    /**
     * Pending-change bits: -1 during construction, 1 after invalidateAll and 0 once
     * executeBindings runs. hasPendingBindings reports any non-zero value as pending.
     */
    public long dirtyFlags;

    public BannerAdBinding(DataBindingComponent bindingComponent, View view) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 1, null, null));
    }

    private BannerAdBinding(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        super(bindingComponent, view, (BannerAdView) bindings[0]);
        dirtyFlags = -1L;
        adView.setTag(null);

        view.setTag(R.id.dataBinding, this);

        invalidateAll();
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
