/*
 * Holds a full-size image URI and a thumbnail URI for a background, built from a ready Uri pair,
 * from Android resource ids, or from asset-relative paths. getPalette opens the thumbnail through
 * the asset manager or the content resolver, using the static context kept in BindingAdapters, and
 * decodes it to a Drawable. A BitmapDrawable's own bitmap is taken as is, and any other drawable
 * is drawn onto a new ARGB_8888 bitmap.
 */
package com.design.studio.model;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;

import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.io.Serializable;

import adapters.BindingAdapters;

public class Background implements Serializable {
    public Uri uri;
    public Uri thumbUri;
    /**
     * No constructor sets this, so it stays 0 unless a caller assigns it.
     */
    public long imageId;

    public Background(Uri uri, Uri thumbUri) {
        this.uri = uri;
        this.thumbUri = thumbUri;
    }

    public Background(int resUri, int thumbResUri) {
        // The id is appended as the path under a fixed package, so id 42 gives an android.resource
        // URI ending in /42, which getPalette opens through the content resolver.
        this.uri = Uri.parse("android.resource://com.logo.maker.studio/" + resUri);
        this.thumbUri = Uri.parse("android.resource://com.logo.maker.studio/" + thumbResUri);
    }

    public Background(String uriPath, String thumbUriPath) {
        this.uri = Uri.parse("file:///android_asset/" + uriPath);
        this.thumbUri = Uri.parse("file:///android_asset/" + thumbUriPath);
    }

    public void getPalette() {
        Uri uri = thumbUri;
        // Without a thumbnail the method returns at once and decodes nothing.
        if (uri == null) {
            return;
        }
        Drawable image = null;
        try {
            InputStream inputStream;
            // Asset URIs do not point to real files on disk, so they must be opened through the
            // AssetManager, not the content resolver.
            if (uri.getScheme().equals("file") && uri.getPath().startsWith("/android_asset/")) {
                // Turns /android_asset/bg/a.png into bg/a.png, the relative name the AssetManager
                // expects.
                String assetPath = uri.getPath().replace("/android_asset/", "");
                Context context = BindingAdapters.context;
                // This RuntimeException is not caught by the IOException handlers below, so it
                // reaches the caller.
                if (context == null) {
                    throw new RuntimeException("Initialize AndroidUtils by calling AndroidUtils.initialize(context).");
                }
                inputStream = context.getApplicationContext().getAssets().open(assetPath);
            } else {
                Context context = BindingAdapters.context;
                if (context == null) {
                    throw new RuntimeException("Initialize AndroidUtils by calling AndroidUtils.initialize(context).");
                }
                inputStream = context.getApplicationContext().getContentResolver().openInputStream(uri);
            }
            try {
                image = Drawable.createFromStream(inputStream, null);
            } finally {
                if (inputStream != null) {
                    inputStream.close();
                }
            }
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
        if (image != null) {
            if (image instanceof BitmapDrawable && ((BitmapDrawable) image).getBitmap() != null) {
                Bitmap bitmap = ((BitmapDrawable) image).getBitmap();
            } else {
                Bitmap bitmap;
                // Drawables without an intrinsic size report a width or height of 0 or less, and
                // Bitmap.createBitmap rejects those, so a 1x1 bitmap is used.
                if (image.getIntrinsicWidth() <= 0 || image.getIntrinsicHeight() <= 0) {
                    bitmap = Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888);
                } else {
                    bitmap = Bitmap.createBitmap(image.getIntrinsicWidth(), image.getIntrinsicHeight(), Bitmap.Config.ARGB_8888);
                }

                Canvas canvas = new Canvas(bitmap);
                // Setting the bounds to the whole canvas makes the drawable fill the bitmap.
                image.setBounds(0, 0, canvas.getWidth(), canvas.getHeight());
                image.draw(canvas);
            }
        }
    }
}
