/*
 * Drives the rotation handle of a sticker. Each touch is first forwarded to the sticker's own
 * rotate listener, whose answer is returned. A rotation label is then shown on ACTION_DOWN,
 * refreshed on ACTION_MOVE and hidden on ACTION_UP. Because the label reads the sticker's rotation
 * only after the forwarded listener has run, a move shows whatever that listener has just applied.
 */
package app.studio.listeners;

import kotlin.jvm.internal.Intrinsics;

import android.view.MotionEvent;
import android.view.View;

import com.design.studio.view.StickerHandleView;
import helpers.AdsHelper;

public final class RotationTouchListener implements View.OnTouchListener {
    public final StickerHandleView handle;

    public RotationTouchListener(StickerHandleView handle) {
        this.handle = handle;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        var handleView = handle;
        int defaultValue = StickerHandleView.defaultValue;
        Intrinsics.checkNotNullParameter(handleView, "this$0");
        var baseStickerView = handleView.getSticker();
        var onTouchListener = baseStickerView == null ? null : baseStickerView.getRotateTouchListener();
        // With no sticker attached or no rotate listener, the event is reported as not handled,
        // yet the label is still toggled below.
        var handled = onTouchListener != null ? onTouchListener.onTouch(view, motionEvent) : false;
        var action = motionEvent.getAction();
        // These are raw action codes: 0 is ACTION_DOWN, 1 is ACTION_UP and 2 is ACTION_MOVE.
        // Because the value is unmasked, other codes such as pointer events leave the label as it
        // is.
        if (action != 0) {
            if (action != 1) {
                if (action == 2) {
                    var stickerView = handleView.getSticker();
                    if (stickerView != null) {
                        var rotationView = handleView.binding.rotationTextView;
                        // The label shows the value AdsHelper.normalizeAngle gives for the sticker's rotation,
                        // followed by the degree sign.
                        var degrees = AdsHelper.normalizeAngle(stickerView.getRotation());
                        rotationView.setText(degrees + "º");
                    }
                }
            } else {
                View rotationTextView = handleView.binding.rotationTextView;
                Intrinsics.checkNotNullExpressionValue(rotationTextView, "binding.rotationTextView");
                // 8 is View.GONE, so the label takes no space once the finger lifts; the 0 set on
                // press is View.VISIBLE.
                rotationTextView.setVisibility(8);
            }
        } else {
            var rotationTextView = handleView.binding.rotationTextView;
            Intrinsics.checkNotNullExpressionValue(rotationTextView, "binding.rotationTextView");
            rotationTextView.setVisibility(0);
        }
        return handled;
    }
}
