// Stand-in for the Google Mobile Ads SDK (com.google.android.gms.ads.AdSize): not served by any registry.
package com.google.android.gms.ads;

import android.content.Context;
import android.content.res.Resources;
import android.util.DisplayMetrics;

/** A banner size in dp. */
public final class AdSize {
    /** The size returned when no valid size can be worked out. */
    public static final AdSize INVALID = new AdSize(0, 0);

    private final int width;
    private final int height;

    public AdSize(int width, int height) {
        this.width = width;
        this.height = height;
    }

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }

    /**
     * An anchored adaptive banner for the current orientation: the given width, a height that
     * follows the width band, capped at 90 dp or 15% of the screen height and at least 50 dp;
     * {@link #INVALID} when the screen height can't be read.
     */
    public static AdSize getCurrentOrientationAnchoredAdaptiveBannerAdSize(Context context, int width) {
        Resources resources = context == null ? null
                : (context.getApplicationContext() != null ? context.getApplicationContext() : context).getResources();
        DisplayMetrics metrics = resources == null ? null : resources.getDisplayMetrics();
        if (metrics == null || resources.getConfiguration() == null) {
            return INVALID;
        }
        int screenHeight = Math.round(metrics.heightPixels / metrics.density);
        int maxHeight = Math.min(90, Math.round(screenHeight * 0.15f));
        int bandHeight;
        if (width > 655) {
            bandHeight = Math.round(width / 728.0f * 90.0f);
        } else if (width > 632) {
            bandHeight = 81;
        } else if (width > 526) {
            bandHeight = Math.round(width / 468.0f * 60.0f);
        } else if (width > 432) {
            bandHeight = 68;
        } else {
            bandHeight = Math.round(width / 320.0f * 50.0f);
        }
        return new AdSize(width, Math.max(Math.min(bandHeight, maxHeight), 50));
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof AdSize && ((AdSize) other).width == width && ((AdSize) other).height == height;
    }

    @Override
    public int hashCode() {
        return width * 31 + height;
    }

    @Override
    public String toString() {
        return width + "x" + height + "_as";
    }
}
