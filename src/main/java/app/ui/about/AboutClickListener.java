/*
 * Click handler for the about screen, where the position given at construction picks the action: 0
 * finishes the host activity with result 0, and any other value records a Facebook app-page follow
 * with the tracker, then opens that page's URL, read from string resources, through
 * AdsHelper.openUrl.
 */
package app.ui.about;

import android.content.Context;
import android.view.View;

import app.ui.base.BaseBindingActivity;
import helpers.AdsHelper;

import kotlin.jvm.internal.Intrinsics;

import com.design.studio.ui.about.AboutActivity;
import com.logo.maker.studio.R;

import analytics.CompositeTracker;

public final class AboutClickListener implements View.OnClickListener {
    public final int position;
    public final AboutActivity host;

    public AboutClickListener(AboutActivity host, int position) {
        this.position = position;
        this.host = host;
    }

    @Override
    public final void onClick(View view) {
        switch (position) {
            case 0:
                {
                    BaseBindingActivity activity = this.host;
                    // These Kotlin intrinsic checks throw if the captured activity is null, which
                    // the constructor does not rule out.
                    Intrinsics.checkNotNullParameter(activity, "this$0");
                    activity.finishWithResult(0);
                    return;
                }
            default:
                {
                    Context context = this.host;

                    Intrinsics.checkNotNullParameter(context, "this$0");

                    // The follow event is recorded before the URL is fetched and opened.
                    CompositeTracker.INSTANCE.trackSocialFollow("facebook", "app");
                    String string = context.getString(R.string.url_app_page_facebook);
                    Intrinsics.checkNotNullExpressionValue(string, "getString(R.string.url_app_page_facebook)");
                    AdsHelper.openUrl(context, string);
                    return;
                }
        }
    }
}
