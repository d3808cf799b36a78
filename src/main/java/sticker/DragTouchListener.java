/*
 * Drives a sticker's resize handles. On a down event it stores the finger offsets on the sticker.
 * On a move it resizes the sticker, and moves it when needed, according to which handle view was
 * touched. On an up event it finishes through onStickerRelease, performClick and the transform
 * callback. Touches on a locked or unselected sticker return false and are not consumed.
 * touchOffsetX/Y and pdx/pdy are shared state: written on down and read on every later move, so a
 * move without a prior down uses stale values.
 */
package sticker;

import android.content.Context;
import android.view.MotionEvent;
import android.view.View;

import com.logo.maker.studio.R;

import feedback.Haptics;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;

public final class DragTouchListener implements View.OnTouchListener {
    public final BaseStickerView editor;
    public final Context context;

    public DragTouchListener(BaseStickerView baseStickerView, Context context) {
        this.editor = baseStickerView;
        this.context = context;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        BaseStickerView sticker = this.editor;
        Context context = this.context;
        Intrinsics.checkNotNullParameter(sticker, "this$0");
        Intrinsics.checkNotNullParameter(context, "$context");
        // Returning false lets the event go to other handlers instead of resizing.
        if (sticker.getData().isLocked() || !sticker.isSelected()) {
            return false;
        }
        // Receives every event before it is handled, including actions that are later ignored.
        Function1 touchCallback = sticker.touchCallback;
        if (touchCallback != null) {
            Intrinsics.checkNotNullExpressionValue(motionEvent, "event");
            touchCallback.invoke(motionEvent);
        }
        float rawX = motionEvent.getRawX();
        float rawY = motionEvent.getRawY();
        int action = motionEvent.getAction();
        // Actions 0, 1 and 2 are MotionEvent's DOWN, UP and MOVE. Any other action returns true
        // and changes nothing.
        if (action != 0) {
            if (action != 1) {
                if (action != 2) {
                    return true;
                }
                // These are the width and height that keep the grab point fixed relative to the
                // bottom-right corner. Example: width 200, down at rawX 500 gives offset 300;
                // moving to 530 gives newWidth 230.
                float newWidth = rawX - sticker.touchOffsetX;
                float newHeight = rawY - sticker.touchOffsetY;
                // logging is done on every other move event only
                boolean nextLogState = false;
                if (sticker.log) {
                    String message = "rx:" + rawX + " dx:" + sticker.touchOffsetX + " w:" + newWidth;
                    String tag = sticker.tag;
                    Intrinsics.checkNotNullParameter(tag, "tag");
                    Intrinsics.checkNotNullParameter(message, "msg");
                } else {
                    nextLogState = true;
                }
                sticker.log = nextLogState;
                switch (view.getId()) {
                    case R.id.bottomEdgeControl:
                        sticker.resizeHeight(newHeight);
                        break;
                    case R.id.bottomLeftButton:
                        // rawX minus pdx is the new left edge that keeps the finger the same
                        // distance from it. The width shrinks by however far that edge moved
                        // right, so the right edge stays still.
                        float bottomLeftX = rawX - sticker.pdx;
                        // The position changes only when resize accepts the new size, so a
                        // rejected size leaves the sticker where it was.
                        if (sticker.resize(sticker.getWidth() - (bottomLeftX - sticker.getX()), newHeight)) {
                            sticker.setX(bottomLeftX);
                            break;
                        }
                        break;
                    case R.id.leftEdgeControl:
                        float leftEdgeX = rawX - sticker.pdx;
                        // Example: X 100, width 200, down at rawX 105 gives pdx 5. Moving to rawX
                        // 125 gives a left edge of 120 and width 180, so the right edge stays at
                        // 300.
                        if (sticker.resizeWidth(sticker.getWidth() - (leftEdgeX - sticker.getX()))) {
                            sticker.setX(leftEdgeX);
                            break;
                        }
                        break;
                    case R.id.rightEdgeControl:
                        sticker.resizeWidth(newWidth);
                        break;
                    case R.id.topEdgeControl:
                        float topEdgeY = rawY - sticker.pdy;
                        // Mirrors the left edge vertically: height shrinks by how far the top
                        // moved down, and Y is set only if the resize is accepted.
                        if (sticker.resizeHeight(sticker.getHeight() - (topEdgeY - sticker.getY()))) {
                            sticker.setY(topEdgeY);
                            break;
                        }
                        break;
                    case R.id.topLeftButton:
                        float topLeftX = rawX - sticker.pdx;
                        float topLeftY = rawY - sticker.pdy;
                        // Both edges move together, and X and Y are applied only when the combined
                        // resize is accepted.
                        if (sticker.resize(sticker.getWidth() - (topLeftX - sticker.getX()), sticker.getHeight() - (topLeftY - sticker.getY()))) {
                            sticker.setX(topLeftX);
                            sticker.setY(topLeftY);
                            break;
                        }
                        break;
                    case R.id.topRightButton:
                        float topRightY = rawY - sticker.pdy;
                        // Width follows the finger directly while the top edge moves as in the
                        // top-edge case, so the bottom and left edges stay fixed.
                        if (sticker.resize(newWidth, sticker.getHeight() - (topRightY - sticker.getY()))) {
                            sticker.setY(topRightY);
                            break;
                        }
                        break;
                    default:
                        // Any other handle, the bottom-right one included, resizes width and
                        // height directly without moving the sticker.
                        sticker.resize(newWidth, newHeight);
                        break;
                }
                Function3 transformCallback = sticker.transformCallback;
                if (transformCallback != null) {
                    // Called on every move even when the resize was rejected; TRUE in the second
                    // argument marks a gesture still in progress.
                    transformCallback.invoke(sticker, Boolean.TRUE, Boolean.TRUE);
                }
            } else {
                sticker.onStickerRelease();
                view.performClick();
                Function3 releaseCallback = sticker.transformCallback;
                if (releaseCallback != null) {
                    // FALSE in the second argument marks the end of the gesture.
                    releaseCallback.invoke(sticker, Boolean.FALSE, Boolean.TRUE);
                }
            }
        } else {
            Haptics.vibrate(context);
            // Offsets from the current size let move events turn raw finger positions into new
            // sizes.
            sticker.touchOffsetX = rawX - ((float) sticker.getWidth());
            sticker.touchOffsetY = rawY - ((float) sticker.getHeight());
            // pdx and pdy are the finger's distance from the sticker's left and top edges; left or
            // top handles use them to place the edge they move.
            sticker.pdx = rawX - sticker.getX();
            sticker.pdy = rawY - sticker.getY();
        }
        return true;
    }
}
