/*
 * Drag callback for the home screen's sliding menu. On each progress change it shows the divider
 * only at full progress, then sets the status and navigation bar colors to the background pair
 * while progress is above zero and to the toolbar color at zero.
 */
package app.ui.home;

import android.view.Window;
import android.view.WindowManager;

import app.binding2.ActionSheetBinding;

import kotlin.jvm.internal.Intrinsics;

import com.design.studio.ui.home.HomeActivity;
import com.logo.maker.studio.R;
import androidx.core.content.ContextCompat;
import com.yarolegovich.slidingrootnav.callback.DragListener;

public final class HomeSlideListener implements DragListener {
    public final HomeActivity activity;

    public HomeSlideListener(HomeActivity homeActivity) {
        this.activity = homeActivity;
    }

    @Override
    public final void onDrag(float slideProgress) {
        HomeActivity homeActivity = this.activity;
        Intrinsics.checkNotNullParameter(homeActivity, "this$0");
        int barColor;
        int navigationBarColor;
        ((ActionSheetBinding) homeActivity.getBinding()).dividerView.setVisibility(slideProgress == 1.0f ? 0 : 8);
        if (slideProgress > 0.0f) {
            barColor = ContextCompat.getColor(homeActivity, R.color.bgPrimaryTop);
            navigationBarColor = ContextCompat.getColor(homeActivity, R.color.bgPrimaryBottom);
        } else {
            barColor = ContextCompat.getColor(homeActivity, R.color.toolbar);
            navigationBarColor = ContextCompat.getColor(homeActivity, R.color.toolbar);
        }
        Window window = homeActivity.getWindow();
        Intrinsics.checkNotNullExpressionValue(window, "window");
        // FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS must be set for setStatusBarColor and
        // setNavigationBarColor to take effect; adding a flag that is already set changes nothing,
        // so repeating it on every drag is harmless.
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(barColor);
        window.setNavigationBarColor(navigationBarColor);
    }
}
