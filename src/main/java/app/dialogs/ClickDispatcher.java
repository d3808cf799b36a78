/*
 * Turns one click into one of twenty-two branches chosen by kind: kinds 0 to 20 each have a
 * branch, and every other value reaches a default branch. Most branches cast target to a screen,
 * fragment or view and null-check it. They then close it, forward to one of its methods or
 * optional listeners, or launch a document picker or another activity. The last three branches act
 * on nb objects without that null check and return quietly when the text field they need is
 * absent. Kind and target must be paired by whoever builds the listener, since a mismatch fails
 * the cast with ClassCastException. The two final fields are the only state kept between clicks.
 */
package app.dialogs;

import android.content.Intent;
import android.graphics.Paint;
import android.text.Editable;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.design.studio.model.Colorx;
import com.design.studio.ui.auth.SignInActivity;
import com.design.studio.ui.boards.BoardsActivity;
import com.design.studio.ui.boards.presets.PresetsActivity;
import com.design.studio.ui.home.HomeActivity;
import com.design.studio.ui.images.ImagesActivity;
import com.design.studio.ui.images.unsplashpack.presentation.PhotoShowActivity;
import com.design.studio.view.RequireAuthView;

import kotlin.jvm.internal.Intrinsics;

import app.editor.handlers.NudgeControlsFragment;
import app.editor.handlers.ShapeChangerFragment;
import app.editor.handlers.AlignmentAxis;
import listeners.BackgroundCallback;
import listeners.ColorChangeListener;
import listeners.ColorPickerListener;
import listeners.StrokeChangeListener;
import listeners.TextSpacingListener;
import app.editor.style.AlignStyleFragment;
import app.editor.style.StrokeFragment;
import app.editor.fonts.FontsFragment;
import app.fragment.GradientFragment;
import app.colorpicker.ColorPickerFragment;
import app.sticker.ui.StickerCollectionFragment;
import app.ui.sticker.StickerListFragment;
import app.ui.imagepicker.ImageScaleFragment;
import app.injection.logo.OrientationPickerFragment;
import app.binding2.RequireAuthBinding;
import app.binding2.SearchBindingBase;
import app.binding2.GradientPickerBinding;
import app.binding2.StrokeFragmentBinding;
import analytics.CompositeTracker;
import com.yarolegovich.slidingrootnav.SlidingRootNav;
import androidx.activity.result.ActivityResultLauncher;
import androidx.core.app.ActivityCompat;

/**
 * Click listener whose action is chosen by {@code kind} and applied to {@code target}.
 */
public final class ClickDispatcher implements View.OnClickListener {

    /**
     * Chooses the branch in onClick; any value outside 0 to 20, negatives included, takes the
     * password-toggle default.
     */
    public final int kind;
    /**
     * Object acted on; it must have the type the chosen branch casts to, and branches 0 to 18 also
     * reject null.
     */
    public final Object target;

    public ClickDispatcher(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        // Every branch returns, so no case falls through into the next.
        switch (kind) {
            case 0: {
                MenuBottomSheet dialog = (MenuBottomSheet) target;
                Intrinsics.checkNotNullParameter(dialog, "this$0");
                dialog.dismiss();
                return;
            }
            case 1: {
                SignInActivity activity = (SignInActivity) target;
                int defaultResult = SignInActivity.DEFAULT_RESULT;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                // Ends sign-in through finishWithResult with 0 and starts no login, unlike the
                // login branch in ActionClickDispatcher.
                activity.finishWithResult(0);
                return;
            }
            case 2: {
                BoardsActivity activity = (BoardsActivity) target;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                SlidingRootNav slidingRootNav = activity.slidingRootNav;
                // The navigation menu field must be set before any click, or an
                // UninitializedPropertyAccessException is thrown; true asks for an animated close.
                if (slidingRootNav != null) {
                    slidingRootNav.closeMenu(true);
                    return;
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("slidingRootNav");
                    throw null;
                }
            }
            case 3: {
                ColorPickerFragment fragment = (ColorPickerFragment) target;
                int modeNone = ColorPickerFragment.MODE_NONE;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                ColorChangeListener colorChangeListener = fragment.secondaryListener;
                if (colorChangeListener != null) {
                    // Only the first colour of the selected entry is sent. selectedIndex must lie
                    // inside colors or get throws IndexOutOfBoundsException, and with no secondary
                    // listener the click does nothing.
                    colorChangeListener.onColorChanged(((Colorx) fragment.colors.get(fragment.selectedIndex)).getFirst());
                    return;
                }
                return;
            }
            case 4: {
                StickerCollectionFragment fragment = (StickerCollectionFragment) target;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                View errorLayout = ((RequireAuthBinding) fragment.getBinding()).errorLayout;
                Intrinsics.checkNotNullExpressionValue(errorLayout, "binding.errorLayout");
                // The error panel is hidden (8) and the loading panel shown (0) before retry is
                // called, so progress is visible while the view model reloads.
                errorLayout.setVisibility(8);
                View loadingLayout = ((RequireAuthBinding) fragment.getBinding()).loadingLayout;
                Intrinsics.checkNotNullExpressionValue(loadingLayout, "binding.loadingLayout");
                loadingLayout.setVisibility(0);
                fragment.getViewModel().retry();
                return;
            }
            case 5: {
                OrientationPickerFragment fragment = (OrientationPickerFragment) target;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                View errorLayout = ((RequireAuthBinding) fragment.getBinding()).errorLayout;
                Intrinsics.checkNotNullExpressionValue(errorLayout, "binding.errorLayout");
                // Unlike the sticker retry above, no loading panel is shown here; only the error
                // panel is hidden before retrying.
                errorLayout.setVisibility(8);
                fragment.getViewModel().retry();
                return;
            }
            case 6: {
                StickerListFragment fragment = (StickerListFragment) target;
                int defaultPosition = StickerListFragment.DEFAULT_POSITION;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                return;
            }
            case 7: {
                ShapeChangerFragment fragment = (ShapeChangerFragment) target;
                int defaultPosition = ShapeChangerFragment.DEFAULT_POSITION;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                Intrinsics.checkNotNullExpressionValue(view, "it");
                // The tapped view is passed on so the fragment can mark that button; the check
                // above requires it to be non-null.
                fragment.selectControlButton(view);
                return;
            }
            case 8: {
                NudgeControlsFragment fragment = (NudgeControlsFragment) target;
                int defaultStep = NudgeControlsFragment.DEFAULT_STEP;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                ColorPickerListener colorPickerListener = fragment.listener;
                if (colorPickerListener != null) {
                    // An attached listener is told the horizontal axis was chosen; without one the
                    // click is ignored.
                    colorPickerListener.onAxisSelected(AlignmentAxis.HORIZONTAL);
                    return;
                }
                return;
            }
            case 9: {
                ImageScaleFragment fragment = (ImageScaleFragment) target;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                // FIT_CENTER fits the image inside its bounds and keeps its aspect ratio;
                // ActionClickDispatcher's FIT_XY branch calls the same method with the same true
                // flag.
                fragment.setScaleType(ImageView.ScaleType.FIT_CENTER, true);
                return;
            }
            case 10: {
                AlignStyleFragment fragment = (AlignStyleFragment) target;
                int defaultIndex = AlignStyleFragment.DEFAULT_INDEX;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                TextSpacingListener textSpacingListener = fragment.textModel;
                if (textSpacingListener != null) {
                    // 8388629 is Gravity.END combined with Gravity.CENTER_VERTICAL, and it is sent
                    // only when a listener is attached.
                    textSpacingListener.onGravityChanged(8388629);
                }
                // The selection highlight uses plain Gravity.END and is updated even when no
                // listener is attached.
                fragment.updateGravitySelection(8388613);
                return;
            }
            case 11: {
                StrokeFragment fragment = (StrokeFragment) target;
                int tabStyle = StrokeFragment.TAB_STYLE;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                fragment.selectView(view);
                // The bevel join hides the join and cap views (8), the reverse of the miter
                // branch, and the shared stroke object is then sent to the listener.
                fragment.stroke.setJoin(Paint.Join.BEVEL);
                ((StrokeFragmentBinding) fragment.getBinding()).strokeJoinView.setVisibility(8);
                ((StrokeFragmentBinding) fragment.getBinding()).strokeCapView.setVisibility(8);
                StrokeChangeListener strokeChangeListener = fragment.strokeListener;
                if (strokeChangeListener != null) {
                    strokeChangeListener.onStrokeChanged(fragment.stroke);
                    return;
                }
                return;
            }
            case 12: {
                FontsFragment fragment = (FontsFragment) target;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                // Opens the system document picker for any binary file. The openable category
                // limits choices to documents that can be opened as a stream, and the pick returns
                // under request code 11.
                Intent intent = new Intent("android.intent.action.OPEN_DOCUMENT");
                intent.setType("application/octet-stream");
                intent.addCategory("android.intent.category.OPENABLE");
                fragment.startActivityForResult(intent, 11);
                return;
            }
            case 13: {
                GradientFragment fragment = (GradientFragment) target;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                // Steps the orientation cyclically and turns the arrow 45 degrees per step from a
                // base of 180. With eight orientations, index 7 becomes 0 and the rotation is 180;
                // an empty list makes the modulo throw ArithmeticException.
                fragment.orientationIndex = (fragment.orientationIndex + 1) % fragment.orientations.size();
                ((GradientPickerBinding) fragment.getBinding()).orientationImageView.setRotation((fragment.orientationIndex * 45.0f) + 180.0f);
                BackgroundCallback backgroundCallback = fragment.backgroundCallback;
                if (backgroundCallback != null) {
                    // The optional background callback receives the selected colour, read after
                    // the orientation index has moved.
                    backgroundCallback.onColorSelected(fragment.getSelectedColor());
                    return;
                }
                return;
            }
            case 14: {
                HomeActivity activity = (HomeActivity) target;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                // The presets screen is started first, and board creation is tracked afterwards.
                activity.startActivity(new Intent(activity, PresetsActivity.class));
                CompositeTracker.INSTANCE.trackCreateBoard();
                return;
            }
            case 15: {
                ImagesActivity activity = (ImagesActivity) target;
                int defaultIndex = ImagesActivity.DEFAULT_INDEX;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                Editable text = ((SearchBindingBase) activity.getBinding()).searchEditText.getText();
                String query;
                // A non-empty query is cleared and the search is run again with the now-empty
                // text, which String.valueOf turns into an empty string. A null or empty text
                // instead switches the screen to view mode 1.
                if ((text != null && (query = text.toString()) != null && query.length() > 0) == true) {
                    ((SearchBindingBase) activity.getBinding()).searchEditText.setText("");
                    activity.performSearch(String.valueOf(((SearchBindingBase) activity.getBinding()).searchEditText.getText()));
                    return;
                } else {
                    activity.setViewMode(1);
                    return;
                }
            }
            case 16: {
                PhotoShowActivity activity = (PhotoShowActivity) target;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                // Lets a shared-element exit transition play before the photo screen closes; where
                // transitions are unavailable it simply finishes.
                ActivityCompat.finishAfterTransition(activity);
                return;
            }
            case 17: {
                StickerCollectionFragment<?> fragment = (StickerCollectionFragment<?>) target;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                Intent intent = new Intent("android.intent.action.OPEN_DOCUMENT");
                intent.setType("image/svg+xml");
                intent.addCategory("android.intent.category.OPENABLE");
                // The lambda forwards the picked result to ActivityResultDataHandler and returns
                // Unit, as the Kotlin function type requires.
                fragment.launchForResult(intent, result -> { fragment.ActivityResultDataHandler(result); return kotlin.Unit.INSTANCE; });
                return;
            }
            case 18: {
                RequireAuthView authView = (RequireAuthView) target;
                int defaultValue = RequireAuthView.defaultValue;
                Intrinsics.checkNotNullParameter(authView, "this$0");
                ActivityResultLauncher launcher = authView.loginLauncher;
                // The login launcher may be unset, and then the click does nothing; otherwise it
                // is launched with input 1.
                if (launcher != null) {
                    launcher.launch(1);
                    return;
                }
                return;
            }
            case 19: {
                nb.e_2 clearDelegate = (nb.e_2) target;
                // With no edit text the click is ignored and q is not called.
                EditText editText = clearDelegate.e;
                if (editText != null) {
                    Editable editable = editText.getText();
                    if (editable != null) {
                        // The Editable is cleared in place; a null Editable is skipped, but q
                        // still runs.
                        editable.clear();
                    }
                    clearDelegate.q();
                    return;
                }
                return;
            }
            case 20: {
                ((nb.j_2) target).u();
                return;
            }
            default: {
                nb.r_2 passwordDelegate = (nb.r_2) target;
                TextView textView = passwordDelegate.f;
                if (textView != null) {
                    // The cursor position is read before the toggle because changing the
                    // transformation method sets the text again; a value of -1, meaning no cursor,
                    // is not restored.
                    int selectionEnd = textView.getSelectionEnd();
                    TextView currentTextView = passwordDelegate.f;
                    // True only when the field is set and currently masks its text, so the toggle
                    // unmasks masked text and masks plain text.
                    boolean hasPasswordTransformation = (currentTextView == null || !(currentTextView.getTransformationMethod() instanceof PasswordTransformationMethod)) ? false : true;
                    if (hasPasswordTransformation == true) {
                        passwordDelegate.f.setTransformationMethod(null);
                    } else {
                        passwordDelegate.f.setTransformationMethod(PasswordTransformationMethod.getInstance());
                    }
                    if (selectionEnd >= 0) {
                        passwordDelegate.f.setSelection(selectionEnd);
                    }
                    // q runs after every toggle as long as the text view exists.
                    passwordDelegate.q();
                    return;
                }
                return;
            }
        }
    }
}
