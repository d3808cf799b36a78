/*
 * Click handler for the home screen menu: position 0 shows the lazily held templates fragment as
 * the current tab, and any other position closes the sliding root navigation, passing true to
 * closeMenu.
 */
package app.ui.home;

import android.view.View;

import app.template.repository.TemplatesFragment;

import kotlin.jvm.internal.Intrinsics;

import com.design.studio.ui.home.HomeActivity;
import com.yarolegovich.slidingrootnav.SlidingRootNav;

public final class HomeMenuClickListener implements View.OnClickListener {
    public final HomeActivity activity;
    public final int position;

    public HomeMenuClickListener(HomeActivity homeActivity, int position) {
        this.position = position;
        this.activity = homeActivity;
    }

    @Override
    public final void onClick(View view) {
        int position = this.position;
        if (position == 0) {
            HomeActivity homeActivity = this.activity;
                Intrinsics.checkNotNullParameter(homeActivity, "this$0");
            homeActivity.showTab((TemplatesFragment) homeActivity.templatesFragment.getValue());
        } else {
            HomeActivity homeActivity = this.activity;
                Intrinsics.checkNotNullParameter(homeActivity, "this$0");
            SlidingRootNav slidingRootNav = homeActivity.slidingRootNav;
            // slidingRootNav is a late-initialised property; if it is still null,
            // throwUninitializedPropertyAccessException raises an error naming it, and the throw
            // null after it only satisfies the compiler.
            if (slidingRootNav != null) {
                slidingRootNav.closeMenu(true);
                return;
            }
            Intrinsics.throwUninitializedPropertyAccessException("slidingRootNav");
            throw null;
        }
    }
}
