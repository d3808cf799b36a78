/*
 * Turns one click into one of eighteen branches chosen by kind: kinds 0 to 16 each have a branch,
 * and every other value falls to a default branch. Each branch casts target to the one type it
 * expects and checks it for null. Most then call a method or an optional listener on that object,
 * some after logging an analytics event, and two do nothing further. Whoever builds the listener
 * must pair kind with a matching target, because a mismatch fails the cast with ClassCastException
 * before anything runs. The two final fields are the only state, so one instance can serve any
 * number of clicks.
 */
package app.dialogs;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.graphics.Paint;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;


import com.design.studio.model.Colorx;
import com.design.studio.ui.about.AboutActivity;
import com.design.studio.ui.auth.SignInActivity;
import com.design.studio.ui.boards.presets.PresetsActivity;
import com.design.studio.ui.images.ImagesActivity;
import com.design.studio.ui.premium.PremiumActivity;
import com.facebook.FacebookActivity;
import com.facebook.FacebookException;
import com.facebook.login.LoginManager;
import com.logo.maker.studio.R;

import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Set;
import java.util.UUID;


import org.json.JSONException;
import org.json.JSONObject;

import kotlin.jvm.internal.Intrinsics;

import app.editor.handlers.NudgeControlsFragment;
import app.editor.handlers.ShapeChangerFragment;
import listeners.BackgroundCallback;
import listeners.FrameDownloadListener;
import listeners.SizeChangeListener;
import listeners.StrokeChangeListener;
import app.binding2.StrokeFragmentBinding;
import app.binding2.ContainerBinding;
import app.colorpicker.ColorPickerFragment;
import app.injection.logo.OrientationPickerFragment;
import app.ui.imagepicker.ImagePickerFragment;
import app.ui.imagepicker.ImagePickerFragment.CameraLaunchAction;
import app.ui.imagepicker.ImageScaleFragment;
import app.editor.style.StrokeFragment;
import app.fragment.GradientFragment;
import app.ui.base2.StockFrameFragment;
import app.frame.FrameControlsFragment;
import app.sticker.ui.StickerCollectionFragment;
import template.ImageItem;
import helpers.AdsHelper;
import analytics.CompositeTracker;

/**
 * Click listener whose action is chosen by {@code kind} and applied to {@code target}.
 */
public final class ActionClickDispatcher implements View.OnClickListener {

    /**
     * Read on every click to pick the branch; values outside 0 to 16, negatives included, reach
     * the default branch.
     */
    public final int kind;
    /**
     * Receiver of the action; its runtime type must match the cast in the branch that kind
     * selects, and a null target fails the null check that follows the cast.
     */
    public final Object target;

    public ActionClickDispatcher(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        // Each branch ends in return, so exactly one branch runs per click and none falls through.
        switch (kind) {
            case 0: {
                MenuDialog dialog = (MenuDialog) target;
                Intrinsics.checkNotNullParameter(dialog, "this$0");
                // Closes the menu dialog; the clicked view is not used here.
                dialog.dismiss();
                return;
            }
            case 1: {
                AboutActivity activity = (AboutActivity) target;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                // The follow event is logged first, before the link is opened.
                CompositeTracker.INSTANCE.trackSocialFollow("instagram", "organization");
                String string = activity.getString(R.string.url_company_page_instagram);
                Intrinsics.checkNotNullExpressionValue(string, "getString(R.string.url_company_page_instagram)");
                // The link comes from a string resource, so it can differ per resource
                // configuration without changing this branch.
                AdsHelper.openUrl(activity, string);
                return;
            }
            case 2: {
                SignInActivity activity = (SignInActivity) target;
                int defaultResult = SignInActivity.DEFAULT_RESULT;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                // Login is attempted only while connected; offline, the login manager is never
                // touched and the connectivity error alert is shown instead.
                if (AdsHelper.isConnected(activity)) {
                    LoginManager loginManager = activity.getFacebookLoginManager();
                    Collection collection = activity.getPermissions();
                    // logInWithReadPermissions aborts with a FacebookException for any publish or
                    // manage permission, builds the request from a copy of the list (a null list
                    // becomes empty) with a fresh UUID per click, logs "fb_mobile_login_start",
                    // keeps the first callback registered for the login request code and starts
                    // FacebookActivity; a failed start is reported and rethrown.
                    loginManager.logInWithReadPermissions(activity, collection);
                    return;
                }
                String connectivityError = activity.getString(R.string.error_connectivity);
                Intrinsics.checkNotNullExpressionValue(connectivityError, "getString(R.string.error_connectivity)");
                activity.showAlert(connectivityError);
                return;
            }
            case 3: {
                PresetsActivity activity = (PresetsActivity) target;
                int defaultIndex = PresetsActivity.DEFAULT_INDEX;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                // A fresh CustomSizeDialog is built with the presets activity on each click and
                // shown at once.
                new CustomSizeDialog(activity).show();
                return;
            }
            case 4: {
                ColorPickerFragment fragment = (ColorPickerFragment) target;
                int modeNone = ColorPickerFragment.MODE_NONE;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                // This branch only ever passes true, so it shows the drop-eye control and never
                // hides it.
                fragment.setDropEyeVisible(true);
                return;
            }
            case 5: {
                StickerCollectionFragment fragment = (StickerCollectionFragment) target;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                return;
            }
            case 6: {
                StockFrameFragment fragment = (StockFrameFragment) target;
                int initialIndex = StockFrameFragment.INITIAL_INDEX;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                FrameDownloadListener frameDownloadListener = fragment.frameSelectionListener;
                // The listener is optional; with none attached the click does nothing, and an
                // attached one receives null rather than a frame.
                if (frameDownloadListener != null) {
                    frameDownloadListener.onFrameDownloaded(null);
                    return;
                }
                return;
            }
            case 7: {
                OrientationPickerFragment fragment = (OrientationPickerFragment) target;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                return;
            }
            case 8: {
                ShapeChangerFragment fragment = (ShapeChangerFragment) target;
                int defaultPosition = ShapeChangerFragment.DEFAULT_POSITION;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                Intrinsics.checkNotNullExpressionValue(view, "it");
                // The tapped view is handed on so the fragment can tell which control button was
                // pressed; the check above requires it to be non-null.
                fragment.selectControlButton(view);
                return;
            }
            case 9: {
                NudgeControlsFragment fragment = (NudgeControlsFragment) target;
                int defaultStep = NudgeControlsFragment.DEFAULT_STEP;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                SizeChangeListener sizeChangeListener = fragment.listener;
                // An attached listener is told of a size change of 1; without one the click is
                // ignored. The frame-controls branch sends the same value.
                if (sizeChangeListener != null) {
                    sizeChangeListener.onSizeChanged(1);
                    return;
                }
                return;
            }
            case 10: {
                FrameControlsFragment fragment = (FrameControlsFragment) target;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                // Here the listener is read from the fragment's editor field but is used the same
                // way, with a change of 1.
                SizeChangeListener sizeChangeListener = fragment.editor;
                if (sizeChangeListener != null) {
                    sizeChangeListener.onSizeChanged(1);
                    return;
                }
                return;
            }
            case 11: {
                ImagePickerFragment fragment = (ImagePickerFragment) target;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                // The camera choice is logged before the permission request, so it is counted
                // whatever the permission outcome.
                CompositeTracker.INSTANCE.trackViewChoice("select_image_type", "camera");
                // The follow-up work is a CameraLaunchAction bound to this fragment, handed to
                // requestPermission together with the camera permission name.
                fragment.requestPermission("android.permission.CAMERA", new CameraLaunchAction(fragment));
                return;
            }
            case 12: {
                ImageScaleFragment fragment = (ImageScaleFragment) target;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                // FIT_XY stretches the image to fill both dimensions without keeping its aspect
                // ratio; the true flag is passed on unchanged.
                fragment.setScaleType(ImageView.ScaleType.FIT_XY, true);
                return;
            }
            case 13: {
                StrokeFragment fragment = (StrokeFragment) target;
                int tabStyle = StrokeFragment.TAB_STYLE;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                fragment.selectView(view);
                // The join is set on the fragment's shared stroke object before the listener is
                // told, so the listener receives the stroke with the MITER join already applied.
                fragment.stroke.setJoin(Paint.Join.MITER);
                ((StrokeFragmentBinding) fragment.getBinding()).strokeJoinView.setVisibility(0);
                ((StrokeFragmentBinding) fragment.getBinding()).strokeCapView.setVisibility(0);
                StrokeChangeListener strokeChangeListener = fragment.strokeListener;
                if (strokeChangeListener != null) {
                    strokeChangeListener.onStrokeChanged(fragment.stroke);
                    return;
                }
                return;
            }
            case 14: {
                GradientFragment fragment = (GradientFragment) target;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                // Advances the gradient type cyclically: with three types, index 2 becomes 3,
                // which reaches the size and wraps to 0.
                int nextIndex = fragment.gradientTypeIndex + 1;
                fragment.gradientTypeIndex = nextIndex;
                if (nextIndex >= fragment.gradientTypes.size()) {
                    fragment.gradientTypeIndex = 0;
                }
                // Every colour in the list gets the same new type, read again for each colour from
                // the same index. If gradientTypes is empty and the colour list is not, get(0)
                // throws IndexOutOfBoundsException.
                Iterator colorIterator = fragment.colorList.iterator();
                while (colorIterator.hasNext()) {
                    Colorx colorx = (Colorx) colorIterator.next();
                    Object gradientType = fragment.gradientTypes.get(fragment.gradientTypeIndex);
                    Intrinsics.checkNotNullExpressionValue(gradientType, "gradientTypes[gradientTypeIndex]");
                    colorx.setGradientType(((Number) gradientType).intValue());
                }
                RecyclerView.Adapter adapter = fragment.gradientAdapter;
                // The adapter must be set before this click; otherwise an
                // UninitializedPropertyAccessException is thrown, and no redraw or callback
                // happens.
                if (adapter == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("gradientAdapter");
                    throw null;
                }
                // The list is redrawn only after all colours are updated, so every row shows the
                // new type.
                adapter.notifyDataSetChanged();
                // The selected colour is read once and used both for display and for the optional
                // background callback.
                Colorx selectedColor = fragment.getSelectedColor();
                fragment.showColor(selectedColor);
                BackgroundCallback backgroundCallback = fragment.backgroundCallback;
                if (backgroundCallback != null) {
                    backgroundCallback.onColorSelected(selectedColor);
                    return;
                }
                return;
            }
            case 15: {
                ImagesActivity activity = (ImagesActivity) target;
                int defaultIndex = ImagesActivity.DEFAULT_INDEX;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                // Switches the images screen to view mode 2; the search branch in ClickDispatcher
                // switches to mode 1 instead.
                activity.setViewMode(2);
                return;
            }
            case 16: {
                ImageItem item = (ImageItem) target;
                Intrinsics.checkNotNullParameter(item, "$item");
                // The target here is a data item rather than a screen, so the context for opening
                // the link is taken from the clicked view.
                Context context = view.getContext();
                Intrinsics.checkNotNullExpressionValue(context, "view.context");
                AdsHelper.openUrl(context, item.getPortfolioUrl());
                return;
            }
            default: {
                // Reached by kind 17 and by every other unmatched kind, so all such listeners must
                // carry a PremiumActivity.
                PremiumActivity activity = (PremiumActivity) target;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                Intrinsics.checkNotNullExpressionValue(view, "it");
                // Marks the tapped plan card as selected, then resets the subscribe button label
                // and the chosen product for this plan.
                activity.selectPlanCard(view);
                ((ContainerBinding) activity.getBinding()).contentBinding.subscribeButton.setText(activity.getString(R.string.action_subscribe));
                // Only the product id is stored here; this branch itself starts no purchase.
                activity.selectedProductId = "6months.logo.maker.graphic.design.software";
                return;
            }
        }
    }
}
