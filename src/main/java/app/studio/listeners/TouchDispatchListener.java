/*
 * Routes touch events for four kinds of view through one listener, with target cast to match kind.
 * Kind 0 feeds a BoardView's gesture detector, kind 1 steps a ScalerView's value from its buttons,
 * and kind 2 forwards to a sticker's scale listener while showing live size labels. Any other kind
 * times taps for a TapHandler. Only kind 1 always consumes the event; kinds 0 and 2 return what
 * their detector or listener reports, and the tap timer never consumes.
 */
package app.studio.listeners;

import kotlin.jvm.internal.Intrinsics;

import android.view.MotionEvent;
import android.view.View;

import com.design.studio.view.BoardView;
import com.design.studio.view.ScalerView;
import com.design.studio.view.StickerHandleView;

import gesture.TapHandler;

public final class TouchDispatchListener implements View.OnTouchListener {

   public final int kind;
   public final Object target;

   public TouchDispatchListener(int kind, Object target) {
      this.kind = kind;
      this.target = target;
   }

   @Override
   public final boolean onTouch(View view, MotionEvent motionEvent) {
      switch (kind) {
         case 0:
            final var boardView = (BoardView) this.target;
            final var initialIndex = BoardView.INITIAL_INDEX;
            Intrinsics.checkNotNullParameter(boardView, "this$0");
            // Short-circuiting means a deselected board neither consumes events nor passes them to
            // the gesture detector.
            return !boardView.getDeselected() && boardView.getGestureDetector().onTouchEvent(motionEvent);
         case 1:
            var scalerView = (ScalerView) target;
            // The step starts at 3 for any view other than plusButton, and a press on plusButton
            // sets it to 2. ACTION_UP resets the step to 1. On press the slider scrolls five
            // positions in the pressed direction, so a current value of 50 scrolls to 55 for plus
            // and to 45 otherwise.
            int i = 3;
            int eventAction = motionEvent.getAction();
            if (eventAction != 0) {
               if (eventAction == 1) {
                  scalerView.setScaleStep(1);
               }
            } else {
               if (Intrinsics.areEqual(view, scalerView.getBinding().plusButton)) {
                  i = 2;
               }
      
               scalerView.setScaleStep(i);
               scalerView.getBinding().valueSlider.smoothScrollToPosition(scalerView.getCurrentValue() + (i == 2 ? 5 : -5));
               view.performClick();
            }
            return true;
         case 2:
            var me = motionEvent;
            var handleView = (StickerHandleView) target;
            int defaultValue = StickerHandleView.defaultValue;
            Intrinsics.checkNotNullParameter(handleView, "this$0");
            var baseStickerView = handleView.getSticker();
            var onTouchListener = baseStickerView == null ? null : baseStickerView.getScaleTouchListener();
            // Same structure as the rotation handle: the sticker's scale listener handles the
            // event first. Without a sticker or listener the event counts as unhandled, while the
            // labels still toggle.
            var handled = onTouchListener != null ? onTouchListener.onTouch(view, me) : false;
            var action = me.getAction();
            if (action != 0) {
               if (action != 1) {
                  if (action == 2) {
                     var stickerView = handleView.getSticker();
                     if (stickerView != null) {
                        var widthView = handleView.getBinding().widthTextView;
                        // Appending an empty string leaves just the sticker's current width, and
                        // below its height, as the label text.
                        StringBuilder widthText = new StringBuilder();
                        widthText.append(stickerView.getWidth());
                        widthText.append("");
                        widthView.setText(widthText.toString());
                        var heightView = handleView.getBinding().heightTextView;
                        StringBuilder heightText = new StringBuilder();
                        heightText.append(stickerView.getHeight());
                        heightText.append("");
                        heightView.setText(heightText.toString());
                     }
                  }
               } else {
                  View widthTextView = handleView.getBinding().widthTextView;
                  Intrinsics.checkNotNullExpressionValue(widthTextView, "binding.widthTextView");
                  // On ACTION_UP both labels are hidden with 8 (View.GONE); ACTION_DOWN shows them
                  // with 0 (View.VISIBLE).
                  widthTextView.setVisibility(8);
                  View heightTextView = handleView.getBinding().heightTextView;
                  Intrinsics.checkNotNullExpressionValue(heightTextView, "binding.heightTextView");
                  heightTextView.setVisibility(8);
               }
            } else {
               View widthTextView = handleView.getBinding().widthTextView;
               Intrinsics.checkNotNullExpressionValue(widthTextView, "binding.widthTextView");
               widthTextView.setVisibility(0);
               View heightTextView = handleView.getBinding().heightTextView;
               Intrinsics.checkNotNullExpressionValue(heightTextView, "binding.heightTextView");
               heightTextView.setVisibility(0);
            }
            return handled;
         default:
            var tapHandler = (TapHandler) target;
            tapHandler.getClass();
            if (motionEvent.getAction() == 1) {
               // Only ACTION_UP is timed. An up within 0 to 300 ms of the previous one leaves
               // doubleTap true for onTap, while a longer gap, or a negative one after a clock
               // change, clears it first. For example, taps 200 ms apart reach onTap with
               // doubleTap true and taps 500 ms apart with false. Afterwards doubleTap is set
               // again and the time is recorded for the next tap.
               var elapsed = System.currentTimeMillis() - tapHandler.lastTapTime;
               var quickTap = elapsed >= 0L && elapsed <= 300L;
               if (!quickTap) {
                  tapHandler.doubleTap = false;
               }
               tapHandler.onTap();
               tapHandler.doubleTap = true;
               tapHandler.lastTapTime = System.currentTimeMillis();
            }
            return false;
      }
   }
}
