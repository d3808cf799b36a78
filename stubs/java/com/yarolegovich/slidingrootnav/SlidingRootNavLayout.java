// Stand-in for sliding-root-nav (com.yarolegovich.slidingrootnav.SlidingRootNavLayout): not served by any registry.
package com.yarolegovich.slidingrootnav;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Rect;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;

import com.yarolegovich.slidingrootnav.callback.DragListener;
import com.yarolegovich.slidingrootnav.transform.RootTransformation;

import java.util.ArrayList;
import java.util.List;

/**
 * The container {@link SlidingRootNavBuilder#inject()} puts in place of the activity's content:
 * the menu lies behind, the former content on top. Opening moves the content aside by the drag
 * distance (towards the side opposite the menu) and applies the root transformations; a tap on
 * the moved content closes the menu unless content clicks are allowed while it is open.
 */
public class SlidingRootNavLayout extends FrameLayout implements SlidingRootNav {
    private static final long ANIMATION_DURATION = 250L;

    private final List<RootTransformation> rootTransformations = new ArrayList<>();
    private final List<DragListener> dragListeners = new ArrayList<>();
    private final Rect rootBounds = new Rect();
    private View menuView;
    private View rootView;
    private int maxDragDistance;
    private SlideGravity gravity = SlideGravity.LEFT;
    private boolean contentClickableWhenMenuOpened = true;
    private float dragProgress;
    private ValueAnimator animator;
    private boolean tapStartedOnRoot;

    public SlidingRootNavLayout(Context context) {
        super(context);
    }

    void setMenuView(View menuView) {
        this.menuView = menuView;
    }

    void setRootView(View rootView) {
        this.rootView = rootView;
    }

    void setMaxDragDistance(int maxDragDistance) {
        this.maxDragDistance = maxDragDistance;
    }

    void setGravity(SlideGravity gravity) {
        this.gravity = gravity;
    }

    void setContentClickableWhenMenuOpened(boolean clickable) {
        this.contentClickableWhenMenuOpened = clickable;
    }

    void addRootTransformation(RootTransformation transformation) {
        rootTransformations.add(transformation);
    }

    void addDragListener(DragListener listener) {
        dragListeners.add(listener);
    }

    @Override
    public boolean isMenuClosed() {
        return dragProgress == 0f;
    }

    @Override
    public void openMenu(boolean animated) {
        changeMenuVisibility(animated, 1f);
    }

    @Override
    public void closeMenu(boolean animated) {
        changeMenuVisibility(animated, 0f);
    }

    private void changeMenuVisibility(boolean animated, float target) {
        if (animator != null) {
            animator.cancel();
            animator = null;
        }
        if (!animated || !isLaidOut()) {
            setDragProgress(target);
            return;
        }
        ValueAnimator valueAnimator = ValueAnimator.ofFloat(dragProgress, target);
        valueAnimator.setDuration((long) (ANIMATION_DURATION * Math.abs(target - dragProgress)));
        valueAnimator.addUpdateListener(a -> setDragProgress((Float) a.getAnimatedValue()));
        animator = valueAnimator;
        valueAnimator.start();
    }

    /** Places the content for the given progress and tells the drag listeners. */
    void setDragProgress(float progress) {
        dragProgress = Math.max(0f, Math.min(1f, progress));
        if (rootView != null) {
            float direction = gravity == SlideGravity.LEFT ? 1f : -1f;
            rootView.setTranslationX(direction * maxDragDistance * dragProgress);
            for (RootTransformation transformation : rootTransformations) {
                transformation.transform(dragProgress, rootView);
            }
        }
        if (menuView != null) {
            menuView.setVisibility(dragProgress == 0f ? INVISIBLE : VISIBLE);
        }
        for (DragListener listener : dragListeners) {
            listener.onDrag(dragProgress);
        }
    }

    private boolean isOnRoot(MotionEvent event) {
        if (rootView == null) {
            return false;
        }
        rootView.getHitRect(rootBounds);
        return rootBounds.contains((int) event.getX(), (int) event.getY());
    }

    /**
     * Only a tap on the moved content is handled here, and no swipe opens or closes the menu,
     * unlike the real library, which lets the user drag the content aside with a finger.
     */
    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        if (!isMenuClosed() && !contentClickableWhenMenuOpened && isOnRoot(event)) {
            return true;
        }
        return super.onInterceptTouchEvent(event);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (isMenuClosed() || contentClickableWhenMenuOpened) {
            return super.onTouchEvent(event);
        }
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                tapStartedOnRoot = isOnRoot(event);
                return tapStartedOnRoot;
            case MotionEvent.ACTION_UP:
                if (tapStartedOnRoot && isOnRoot(event)) {
                    closeMenu(true);
                }
                tapStartedOnRoot = false;
                return true;
            case MotionEvent.ACTION_CANCEL:
                tapStartedOnRoot = false;
                return true;
            default:
                return tapStartedOnRoot;
        }
    }
}
