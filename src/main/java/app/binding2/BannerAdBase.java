/*
 * Abstract data-binding base that keeps a final reference to the layout's BannerAdView and
 * registers zero observable fields with ViewDataBinding.
 */
package app.binding2;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.design.studio.ad.BannerAdView;

public abstract class BannerAdBase extends ViewDataBinding {

    public final BannerAdView adView;

    public BannerAdBase(Object bindingComponent, View view, BannerAdView adView) {
        super(bindingComponent, view, 0);

        this.adView = adView;
    }
}
