/*
 * Click handler for the social links on the about screen: position 0 records a Facebook
 * organization follow and opens the company Facebook page, and any other position records an
 * Instagram app follow and opens the app's Instagram page. Both paths read the URL from the host
 * activity's string resources and pass it to AdsHelper.openUrl.
 */
package app.ui.about;

import android.content.Context;
import android.view.View;

import helpers.AdsHelper;

import kotlin.jvm.internal.Intrinsics;

import com.design.studio.ui.about.AboutActivity;
import com.logo.maker.studio.R;

import analytics.CompositeTracker;

public final class AboutSocialClickListener implements View.OnClickListener {
    public final int position;
    public final AboutActivity host;

    public AboutSocialClickListener(AboutActivity aboutActivity, int position) {
        this.position = position;
        this.host = aboutActivity;
    }

    @Override
    public final void onClick(View view) {
        int position = this.position;
        // Any non-zero position, not only 1, takes the Instagram branch and returns early.
        if (position != 0) {
                Context host = this.host;
                Intrinsics.checkNotNullParameter(host, "this$0");
                CompositeTracker.INSTANCE.trackSocialFollow("instagram", "app");
                String instagramUrl = host.getString(R.string.url_app_page_instagram);
                Intrinsics.checkNotNullExpressionValue(instagramUrl, "getString(R.string.url_app_page_instagram)");
                AdsHelper.openUrl(host, instagramUrl);
            return;
        }
            Context host = this.host;
            Intrinsics.checkNotNullParameter(host, "this$0");
            CompositeTracker.INSTANCE.trackSocialFollow("facebook", "organization");
            String facebookUrl = host.getString(R.string.url_company_page_facebook);
            Intrinsics.checkNotNullExpressionValue(facebookUrl, "getString(R.string.url_company_page_facebook)");
            AdsHelper.openUrl(host, facebookUrl);
    }
}
