package app.decode;

import com.bumptech.glide.g_2;

import java.security.MessageDigest;

import engine.Resource;

import load.Transformation;

/**
 * Returns the resource unchanged at any size and adds nothing to the disk cache key.
 */
public final class IdentityTransformation<T> implements Transformation<T> {

    public static final IdentityTransformation INSTANCE = new IdentityTransformation<>();

    @Override
    public final Resource a(g_2 context, Resource resource, int outWidth, int outHeight) {
        return resource;
    }

    @Override
    public final void updateDiskCacheKey(MessageDigest messageDigest) {
    }
}
