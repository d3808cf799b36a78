/*
 * Rotates a sticker by dragging a handle around its center. Touch points are shifted into
 * editorLayout coordinates by subtracting its screen location. A down event stores the start
 * rotation, the pivot at the sticker's center and the first touch vector. A move sets rotation to
 * the start rotation plus the angle swept since then. An up event pushes an undo action holding
 * the start rotation, then fires the click and release callback. Locked stickers get false so the
 * event is not consumed.
 */
package sticker;

import android.view.MotionEvent;
import android.view.View;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.functions.Function0;
import logging.LogBuilder;
import kotlin.jvm.internal.Intrinsics;
import undo.PendingActions;
import helpers.AdsHelper;

import java.util.Stack;

public final class RotateTouchListener implements View.OnTouchListener {
    public final BaseStickerView editor;

    public RotateTouchListener(BaseStickerView baseStickerView) {
        this.editor = baseStickerView;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        BaseStickerView sticker = this.editor;
        Intrinsics.checkNotNullParameter(sticker, "this$0");
        if (sticker.getData().isLocked()) {
            return false;
        }
        int[] location = new int[2];
        View editorLayout = sticker.editorLayout;
        if (editorLayout != null) {
            editorLayout.getLocationOnScreen(location);
            // getRawX/Y are screen coordinates, so subtracting the layout's screen position puts
            // them in the same space as the sticker's X and Y.
            float rawX = motionEvent.getRawX() - location[0];
            float rawY = motionEvent.getRawY() - location[1];
            int action = motionEvent.getAction();
            if (action != 0) {
                if (action != 1) {
                    if (action != 2) {
                        return true;
                    }
                    int pivotX = sticker.pivx;
                    int pivotY = sticker.pivy;
                    // angle between the initial touch vector and the current one, both around the pivot
                    float degrees = (float) (Math.toDegrees(Math.atan2((double) sticker.touchOffsetY, (double) sticker.touchOffsetX)) - Math.toDegrees(Math.atan2((double) (((float) pivotY) - rawY), (double) (rawX - ((float) pivotX)))));
                    // Example: first vector pointing right (0°), finger now straight below the
                    // pivot, where atan2(-dy, 0) is -90°, gives 0 - (-90) = 90, a clockwise
                    // quarter turn. A negative difference gets 360 added before the sum is taken
                    // modulo 360.
                    if (degrees < 0.0f) {
                        degrees += 360;
                    }
                    sticker.setRotation(AdsHelper.normalizeAngle((sticker.startDegree + degrees) % 360.0f));
                    String tag = sticker.tag;
                    StringBuilder builder = LogBuilder.of("rotation:");
                    builder.append(sticker.getRotation());
                    String message = builder.toString();
                    Intrinsics.checkNotNullParameter(tag, "tag");
                    Intrinsics.checkNotNullParameter(message, "msg");
                    Function3 transformCallback = sticker.transformCallback;
                    if (transformCallback != null) {
                        transformCallback.invoke(sticker, Boolean.TRUE, Boolean.TRUE);
                    }
                } else {
                    float rotation = sticker.getRotation();
                    float startDegree = sticker.startDegree;
                    sticker.setRotation(rotation);
                    Stack<Function0<Unit>> actions = PendingActions.actions;
                    // The start rotation captured on the down event is stored with the undo
                    // action, so undoing returns the sticker to its angle before the drag.
                    PendingActions.add(true, new RotationUndoAction(sticker, startDegree));
                    view.performClick();
                    Function3 releaseCallback = sticker.transformCallback;
                    if (releaseCallback != null) {
                        releaseCallback.invoke(sticker, Boolean.FALSE, Boolean.TRUE);
                    }
                }
            } else {
                sticker.startDegree = sticker.getRotation();
                // width / 2 is integer division, so an odd width such as 201 places the pivot at X
                // + 100.
                sticker.pivx = (int) (sticker.getX() + ((float) (sticker.getWidth() / 2)));
                sticker.pivy = (int) (sticker.getY() + ((float) (sticker.getHeight() / 2)));
                // Y is measured upward from the pivot so that atan2 uses the usual math
                // orientation. These fields are the same ones DragTouchListener writes with a
                // different meaning, so they are valid here only after this listener's own down
                // event.
                sticker.touchOffsetX = rawX - ((float) sticker.pivx);
                sticker.touchOffsetY = ((float) sticker.pivy) - rawY;
            }
            return true;
        }
        // editorLayout must be set before any touch arrives; otherwise this throws.
        Intrinsics.throwUninitializedPropertyAccessException("editorLayout");
        throw null;
    }
}
