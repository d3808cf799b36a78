// Stand-in for sliding-root-nav (com.yarolegovich.slidingrootnav.SlidingRootNavBuilder): not served by any registry.
package com.yarolegovich.slidingrootnav;

import android.app.Activity;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.appcompat.graphics.drawable.DrawerArrowDrawable;
import androidx.appcompat.widget.Toolbar;

import com.yarolegovich.slidingrootnav.callback.DragListener;
import com.yarolegovich.slidingrootnav.transform.RootTransformation;
import com.yarolegovich.slidingrootnav.transform.ScaleTransformation;

import java.util.ArrayList;
import java.util.List;

/** Sets up a menu behind an activity's content; {@link #inject()} puts it in place. */
public class SlidingRootNavBuilder {
    private static final int DEFAULT_DRAG_DISTANCE_DP = 180;

    private final Activity activity;
    private final List<RootTransformation> transformations = new ArrayList<>();
    private final List<DragListener> dragListeners = new ArrayList<>();
    private int menuLayoutRes;
    private Toolbar toolbar;
    private SlideGravity gravity = SlideGravity.LEFT;
    private boolean contentClickableWhenMenuOpened = true;
    private int dragDistance;
    private boolean menuOpened;

    public SlidingRootNavBuilder(Activity activity) {
        this.activity = activity;
        this.dragDistance = dpToPx(DEFAULT_DRAG_DISTANCE_DP);
    }

    public SlidingRootNavBuilder withMenuLayout(int layout) {
        this.menuLayoutRes = layout;
        return this;
    }

    /** The toolbar gets a menu icon that opens the menu when closed and closes it otherwise. */
    public SlidingRootNavBuilder withToolbarMenuToggle(Toolbar toolbar) {
        this.toolbar = toolbar;
        return this;
    }

    public SlidingRootNavBuilder withGravity(SlideGravity gravity) {
        this.gravity = gravity;
        return this;
    }

    public SlidingRootNavBuilder withContentClickableWhenMenuOpened(boolean clickable) {
        this.contentClickableWhenMenuOpened = clickable;
        return this;
    }

    /** Whether the menu starts open. */
    public SlidingRootNavBuilder withMenuOpened(boolean opened) {
        this.menuOpened = opened;
        return this;
    }

    /** How far, in dp, the content moves aside when the menu is open. */
    public SlidingRootNavBuilder withDragDistance(int dp) {
        this.dragDistance = dpToPx(dp);
        return this;
    }

    /** The content's scale when the menu is open. */
    public SlidingRootNavBuilder withRootViewScale(float scale) {
        transformations.add(new ScaleTransformation(scale));
        return this;
    }

    public SlidingRootNavBuilder addRootTransformation(RootTransformation transformation) {
        transformations.add(transformation);
        return this;
    }

    public SlidingRootNavBuilder addDragListener(DragListener dragListener) {
        dragListeners.add(dragListener);
        return this;
    }

    /**
     * Replaces the activity's content view by a container that holds the menu behind the former
     * content, and returns it, closed.
     */
    public SlidingRootNav inject() {
        if (menuLayoutRes == 0) {
            throw new IllegalStateException("You must set a menu layout with withMenuLayout().");
        }
        ViewGroup contentView = activity.findViewById(android.R.id.content);
        View oldRoot = contentView.getChildAt(0);
        contentView.removeAllViews();

        SlidingRootNavLayout newRoot = new SlidingRootNavLayout(activity);
        View menu = LayoutInflater.from(activity).inflate(menuLayoutRes, newRoot, false);
        ViewGroup.LayoutParams menuParams = menu.getLayoutParams();
        FrameLayout.LayoutParams frameParams = menuParams instanceof FrameLayout.LayoutParams
                ? (FrameLayout.LayoutParams) menuParams
                : new FrameLayout.LayoutParams(menuParams != null ? menuParams : new ViewGroup.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        frameParams.gravity = gravity == SlideGravity.LEFT ? Gravity.START : Gravity.END;
        newRoot.addView(menu, frameParams);
        if (oldRoot != null) {
            newRoot.addView(oldRoot);
        }
        contentView.addView(newRoot, new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));

        newRoot.setMenuView(menu);
        newRoot.setRootView(oldRoot);
        newRoot.setMaxDragDistance(dragDistance);
        newRoot.setGravity(gravity);
        newRoot.setContentClickableWhenMenuOpened(contentClickableWhenMenuOpened);
        // With no transformation added, the content here only slides aside, unlike the real
        // builder, which then scales it down to 0.65 and gives it an 8 dp elevation by default.
        for (RootTransformation transformation : transformations) {
            newRoot.addRootTransformation(transformation);
        }
        if (toolbar != null) {
            DrawerArrowDrawable icon = new DrawerArrowDrawable(toolbar.getContext());
            toolbar.setNavigationIcon(icon);
            toolbar.setNavigationOnClickListener(v -> {
                if (newRoot.isMenuClosed()) {
                    newRoot.openMenu(true);
                } else {
                    newRoot.closeMenu(true);
                }
            });
            newRoot.addDragListener(icon::setProgress);
        }
        newRoot.setDragProgress(menuOpened ? 1f : 0f);
        for (DragListener listener : dragListeners) {
            newRoot.addDragListener(listener);
        }
        return newRoot;
    }

    private int dpToPx(int dp) {
        return Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp,
                activity.getResources().getDisplayMetrics()));
    }
}
