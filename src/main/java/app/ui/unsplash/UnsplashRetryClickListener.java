/*
 * Click listener for UnsplashPickerActivity. Kind 0 calls onBackButtonClick, and any other kind
 * calls retry. The same activity reference serves both branches.
 */
package app.ui.unsplash;

import android.view.View;

import com.design.studio.ui.images.unsplashpack.presentation.UnsplashPickerActivity;

import kotlin.jvm.internal.Intrinsics;

public final class UnsplashRetryClickListener implements View.OnClickListener {

    public final int kind;
    public final UnsplashPickerActivity activity;

    /**
     * A null activity still constructs, but then every click throws.
     */
    public UnsplashRetryClickListener(UnsplashPickerActivity unsplashPickerActivity, int i) {
        this.kind = i;
        this.activity = unsplashPickerActivity;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                UnsplashPickerActivity this$0 = this.activity;
                int i = UnsplashPickerActivity.initMarker;
                // Throws when the activity given to the constructor was null, before any activity
                // method runs.
                Intrinsics.checkNotNullParameter(this$0, "this$0");
                this$0.onBackButtonClick();
                return;
            default:
                UnsplashPickerActivity pickerActivity = this.activity;
                int j = UnsplashPickerActivity.initMarker;
                Intrinsics.checkNotNullParameter(pickerActivity, "this$0");
                // Only non-zero kinds reach here, e.g. kind 1 from the caller.
                pickerActivity.retry();
                return;
        }
    }
}
