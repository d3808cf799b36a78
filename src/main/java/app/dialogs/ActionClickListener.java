/*
 * One click listener class serves many screens: the constructor stores an action number and a
 * target object, and onClick switches on that number, casts the target to the screen type for that
 * action and runs its click behavior. Actions 0 to 13 each belong to one screen or dialog; any
 * other number falls to the default branch, which treats the target as an ImageZoomDialog and
 * dismisses it. The caller must pair each action with a target of the matching type, or the cast
 * throws ClassCastException when the view is clicked. Each branch checks its target for null
 * before using it.
 */
package app.dialogs;

import kotlin.jvm.internal.Intrinsics;

import android.content.Context;
import android.content.Intent;
import android.graphics.Paint;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatEditText;

import app.binding2.PickerEditorBinding;
import app.binding2.RequireAuthBinding;
import app.binding2.SplashBinding;
import app.binding2.StrokeFragmentBinding;
import app.editor.fonts.FontsFragment;
import app.editor.handlers.ShapeChangerFragment;
import app.editor.style.AlignStyleFragment;
import app.editor.style.StrokeFragment;
import app.frame.FrameControlsFragment;
import app.ui.imagepicker.ImagePickerFragment;
import app.ui.sticker.StickerListFragment;
import analytics.CompositeTracker;
import app.drafts.DraftsFragment;
import helpers.AdsHelper;
import listeners.SizeChangeListener;
import listeners.StrokeChangeListener;
import listeners.TextSpacingListener;
import adapters.BindingAdapters;
import zoomdialog.ImageZoomDialog;

import com.design.studio.ui.SplashActivity;
import com.design.studio.ui.auth.SignInActivity;
import com.design.studio.ui.boards.BoardsActivity;
import com.design.studio.ui.boards.presets.PresetsActivity;
import com.design.studio.ui.home.HomeActivity;
import com.design.studio.ui.images.ImagesActivity;
import com.design.studio.ui.images.unsplashpack.presentation.UnsplashPickerActivity;
import com.google.android.gms.auth.api.signin.GoogleSignInClient;
import com.logo.maker.studio.R;

public final class ActionClickListener implements View.OnClickListener {
    /**
     * Selects the branch in onClick and stays fixed for the life of the listener.
     */
    public final int action;
    /**
     * The screen or dialog the branch acts on; its runtime type must match the type that action
     * casts to.
     */
    public final Object target;

    public ActionClickListener(int action, Object target) {
        this.action = action;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        switch (action) {
            // Closes the custom size dialog and does nothing else.
            case 0:
                CustomSizeDialog customSizeDialog = (CustomSizeDialog) target;
                Intrinsics.checkNotNullParameter(customSizeDialog, "this$0");
                customSizeDialog.dismiss();
                break;
            // Retry on the splash screen: hides the retry button (GONE) and shows the progress bar
            // (VISIBLE) before restarting the auth check, so the screen shows loading while
            // checkAuthAndSignIn runs.
            case 1:
                SplashActivity splashActivity = (SplashActivity) target;
                Intrinsics.checkNotNullParameter(splashActivity, "this$0");
                View retryButton = ((SplashBinding) splashActivity.getBinding()).retryButton;
                Intrinsics.checkNotNullExpressionValue(retryButton, "binding.retryButton");
                retryButton.setVisibility(8);
                View progressBar = ((SplashBinding) splashActivity.getBinding()).progressBar;
                Intrinsics.checkNotNullExpressionValue(progressBar, "binding.progressBar");
                progressBar.setVisibility(0);
                splashActivity.checkAuthAndSignIn();
                break;
            // Sign-in starts only when AdsHelper reports a connection; otherwise the user sees the
            // connectivity error and no intent is launched.
            case 2:
                SignInActivity signInActivity = (SignInActivity) target;
                int defaultResult = SignInActivity.DEFAULT_RESULT;
                Intrinsics.checkNotNullParameter(signInActivity, "this$0");
                if (AdsHelper.isConnected(signInActivity)) {
                    GoogleSignInClient signInClient = signInActivity.googleSignInClient;
                    // An unset client throws here before any intent is built; the throw null that
                    // follows never runs.
                    if (signInClient == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("googleSignInClient");
                        throw null;
                    }
                    // The client builds the sign-in intent that matches its implementation mode.
                    Intent intent = signInClient.getSignInIntent();
                    // The result comes back to the GoogleSignInCallback created for this activity.
                    signInActivity.launchForResult(intent, new SignInActivity.GoogleSignInCallback(signInActivity));
                } else {
                    String string2 = signInActivity.getString(R.string.error_connectivity);
                    Intrinsics.checkNotNullExpressionValue(string2, "getString(R.string.error_connectivity)");
                    signInActivity.showAlert(string2);
                }
                break;
            // Opens the presets screen and then records a create-board event; the tracking call
            // comes after startActivity.
            case 3:
                BoardsActivity boardsActivity = (BoardsActivity) target;
                Intrinsics.checkNotNullParameter(boardsActivity, "this$0");
                boardsActivity.startActivity(new Intent(boardsActivity, PresetsActivity.class));
                CompositeTracker.instance.trackCreateBoard();
                break;
            // Hides the error layout and shows the loading layout before asking the view model to
            // retry, so loading is visible while the retry is in flight.
            case 4:
                final StickerListFragment stickerListFragment = (StickerListFragment) target;
                int stickerPosition = StickerListFragment.DEFAULT_POSITION;
                Intrinsics.checkNotNullParameter(stickerListFragment, "this$0");
                View errorLayout = ((RequireAuthBinding) stickerListFragment.getBinding()).errorLayout;
                Intrinsics.checkNotNullExpressionValue(errorLayout, "binding.errorLayout");
                errorLayout.setVisibility(8);
                View loadingLayout = ((RequireAuthBinding) stickerListFragment.getBinding()).loadingLayout;
                Intrinsics.checkNotNullExpressionValue(loadingLayout, "binding.loadingLayout");
                loadingLayout.setVisibility(0);
                stickerListFragment.getViewModel().retry();
                break;
            // Passes the clicked view itself, after checking it is not null, so the fragment can
            // mark that button as selected.
            case 5:
                ShapeChangerFragment shapeChangerFragment = (ShapeChangerFragment) target;
                int shapePosition = ShapeChangerFragment.DEFAULT_POSITION;
                Intrinsics.checkNotNullParameter(shapeChangerFragment, "this$0");
                Intrinsics.checkNotNullExpressionValue(view, "it");
                shapeChangerFragment.selectControlButton(view);
                break;
            // Forwards 0 to the editor's onSizeChanged; when no editor is attached, the click does
            // nothing.
            case 6:
                FrameControlsFragment frameControlsFragment = (FrameControlsFragment) target;
                Intrinsics.checkNotNullParameter(frameControlsFragment, "this$0");
                SizeChangeListener sizeChangeListener = frameControlsFragment.editor;
                if (sizeChangeListener != null) {
                    sizeChangeListener.onSizeChanged(0);
                    break;
                }
                break;
            // Applies CENTER_CROP through applyScaleType, with true as its second argument.
            case 7:
                ImagePickerFragment imagePickerFragment = (ImagePickerFragment) target;
                Intrinsics.checkNotNullParameter(imagePickerFragment, "this$0");
                imagePickerFragment.applyScaleType(ImageView.ScaleType.CENTER_CROP, true);
                break;
            // The value 17 goes to the text model, when one is set, and to the local selection
            // update, so the highlighted button matches what was sent. The selection updates even
            // when there is no text model.
            case 8:
                AlignStyleFragment alignStyleFragment = (AlignStyleFragment) target;
                int alignIndex = AlignStyleFragment.DEFAULT_INDEX;
                Intrinsics.checkNotNullParameter(alignStyleFragment, "this$0");
                TextSpacingListener textSpacingListener = alignStyleFragment.textModel;
                if (textSpacingListener != null) {
                    textSpacingListener.onGravityChanged(17);
                }
                alignStyleFragment.updateGravitySelection(17);
                break;
            // A round join does not use a miter limit, so the miter limit slider and its title are
            // hidden. The updated stroke object is then sent to the listener, if one is set.
            case 9:
                StrokeFragment strokeFragment = (StrokeFragment) target;
                int tabStyle = StrokeFragment.TAB_STYLE;
                Intrinsics.checkNotNullParameter(strokeFragment, "this$0");
                strokeFragment.selectView(view);
                strokeFragment.stroke.setJoin(Paint.Join.ROUND);
                ((StrokeFragmentBinding) strokeFragment.getBinding()).miterLimitLayout.setVisibility(8);
                ((StrokeFragmentBinding) strokeFragment.getBinding()).miterLimitTitle.setVisibility(8);
                StrokeChangeListener strokeChangeListener = strokeFragment.strokeListener;
                if (strokeChangeListener != null) {
                    strokeChangeListener.onStrokeChanged(strokeFragment.stroke);
                    break;
                }
                break;
            // Closes the search: shows the search button, hides the search card, clears the query
            // and hides the keyboard. Clearing the text before the card is shown again means the
            // next search starts with an empty query.
            case 10:
                FontsFragment fontsFragment = (FontsFragment) target;
                Intrinsics.checkNotNullParameter(fontsFragment, "this$0");
                PickerEditorBinding pickerEditorBinding = (PickerEditorBinding) fontsFragment.getBinding();
                View searchButton = pickerEditorBinding.searchButton;
                Intrinsics.checkNotNullExpressionValue(searchButton, "searchButton");
                searchButton.setVisibility(0);
                View searchCardView = pickerEditorBinding.searchCardView;
                Intrinsics.checkNotNullExpressionValue(searchCardView, "searchCardView");
                searchCardView.setVisibility(8);
                pickerEditorBinding.searchEditText.setText("");
                AppCompatEditText searchEditText = pickerEditorBinding.searchEditText;
                Intrinsics.checkNotNullExpressionValue(searchEditText, "searchEditText");
                BindingAdapters.hideKeyboard(searchEditText);
                break;
            // boardsFragment is read through getValue and cast to DraftsFragment before it is
            // shown as a tab.
            case 11:
                HomeActivity homeActivity = (HomeActivity) target;
                Intrinsics.checkNotNullParameter(homeActivity, "this$0");
                homeActivity.showTab((DraftsFragment) homeActivity.boardsFragment.getValue());
                break;
            // Ends the images screen through finishWithResult, passing 0.
            case 12:
                ImagesActivity imagesActivity = (ImagesActivity) target;
                int imagesIndex = ImagesActivity.DEFAULT_INDEX;
                Intrinsics.checkNotNullParameter(imagesActivity, "this$0");
                imagesActivity.finishWithResult(0);
                break;
            // Delegates to the activity's own back handling instead of finishing the activity
            // here.
            case 13:
                UnsplashPickerActivity unsplashPickerActivity = (UnsplashPickerActivity) target;
                Intrinsics.checkNotNullParameter(unsplashPickerActivity, "this$0");
                unsplashPickerActivity.handleBack();
                break;
            // Reached for every action number outside 0 to 13, not only for one specific value.
            default:
                ImageZoomDialog imageZoomDialog = (ImageZoomDialog) target;
                int defaultFlagZoom = ImageZoomDialog.DEFAULT_FLAG;
                Intrinsics.checkNotNullParameter(imageZoomDialog, "this$0");
                imageZoomDialog.dismiss();
                break;
        }
    }
}
