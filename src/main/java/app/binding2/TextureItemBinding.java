/*
 * Binds a texture grid item: an eight-slot array from mapBindings supplies the download image to
 * the base and the thumbnail image to this class. executeBindings loads the texture's thumbnail
 * into that image when bit 1 or 2 of dirtyFlags is set.
 */
package app.binding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;

import com.design.studio.model.Texture;
import com.logo.maker.studio.R;
import adapters.BindingAdapters;

public final class TextureItemBinding extends AbstractTextBinding {
    /**
     * Slot 1, the thumbnail, and slot 0, the root, are not listed and are filled from view tags
     * during mapping.
     */
    public static final SparseIntArray viewIds = new SparseIntArray();
    public long dirtyFlags;
    public final AppCompatImageView thumbnailView;

    static {
        viewIds.put(R.id.downloadLayout, 2);
        viewIds.put(R.id.downloadImageView, 3);
        viewIds.put(R.id.progressBar, 4);
        viewIds.put(R.id.rippleView, 5);
        viewIds.put(R.id.lockLayout, 6);
        viewIds.put(R.id.lockImageView, 7);
    }

    public TextureItemBinding(DataBindingComponent bindingComponent, View view) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 8, null, viewIds));
    }

    private TextureItemBinding(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        super(bindingComponent, view, (AppCompatImageView) bindings[3]);
        this.dirtyFlags = -1;
        ((RelativeLayout) bindings[0]).setTag(null);
        this.thumbnailView = (AppCompatImageView) bindings[1];
        this.thumbnailView.setTag(null);
        view.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        long j2;
        synchronized (this) {
            j2 = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // Only the flags are captured under the lock; the texture is read after it is released.
        Texture texture = (Texture) (Object) this.titleView;
        String str = null;
        // Keeps bits 1 and 2: after invalidateAll, 2 & 3 = 2, so the image is loaded, while a flag
        // value of 4 alone would give 0 and skip it.
        long j3 = j2 & 3;
        // With a null texture, str stays null and loadImage is still called, with null.
        if (!(j3 == 0 || texture == null)) {
            str = texture.getThumbnail();
        }
        if (j3 != 0) {
            BindingAdapters.loadImage(this.thumbnailView, str);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        // Bit 2 makes the first executeBindings after construction load the thumbnail.
        synchronized (this) {
            this.dirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
