/*
 * Holds four final references that the constructor sets once: the header parser list, an o3.b_2
 * pool, a ContentResolver and an ImageSourceRegistry.
 */
package app.image.metadata;

import android.content.ContentResolver;

import com.bumptech.glide.load.ImageHeaderParser;

import java.util.ArrayList;
import java.util.List;

import ub.ViewFinder;

public final class ImageSourceContext {
    public final List<ImageHeaderParser> headerParsers;

    public final o3.b_2 arrayPool;

    public final ContentResolver contentResolver;

    public final ImageSourceRegistry registry;

    static {
        // Runs once, when the class is first initialized; the created ViewFinder is not kept.
        new ViewFinder(null);
    }

    public ImageSourceContext(ArrayList arrayList, ImageSourceRegistry sourceRegistry, o3.b_2 pool, ContentResolver contentResolver2) {
        this.registry = sourceRegistry;
        this.arrayPool = pool;
        this.contentResolver = contentResolver2;
        this.headerParsers = arrayList;
    }
}
