/*
 * Binds a board thumbnail card from the container variable. The constructor maps three slots,
 * passes the card (slot 1) to BaseLayoutBinding and keeps the image (slot 2). It then calls
 * invalidateAll, which sets dirty bit 2. executeBindings reads the board's thumbnail path and
 * export-size ratio and applies them through BindingAdapters whenever bit 0x1 or 0x2 is pending.
 */
package app.binding2;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.design.studio.model.Board;
import com.design.studio.model.ExportSize;
import com.logo.maker.studio.R;

import adapters.BindingAdapters;

public final class BoardThumbBinding extends BaseLayoutBinding {

    public long dirtyFlags;

    public final AppCompatImageView thumbnailView;

    /** The board variable; executeBindings reads its thumbnail path and export-size ratio. */
    public Board container;

    public BoardThumbBinding(DataBindingComponent bindingComponent, View view) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 3, null, null));
    }

    private BoardThumbBinding(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        super(bindingComponent, view, (CardView) bindings[1]);
        dirtyFlags = -1L;
        ((CardView) content).setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        thumbnailView = (AppCompatImageView) bindings[2];
        thumbnailView.setTag(null);

        view.setTag(R.id.dataBinding, this);

        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        // Copying the flags and clearing them under the lock means a change flagged after this
        // point marks the binding dirty again instead of being lost.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        String containerThumbPath = null;
        Board board = (Board) (Object) container;
        String containerExportSizeRatio = null;
        ExportSize containerExportSize = null;

        // Example: the constructor leaves the flags at 2, and 2 & 0x3 is non-zero, so the first
        // pass reads the board. A null board leaves both values null.
        if ((dirtyFlags & 0x3L) != 0) {
            if (board != null) {
                containerThumbPath = board.getThumbPath();
            }
            if (board != null) {
                containerExportSize = board.getExportSize();
            }
            // The ratio stays null if the board has no export size; setAspectRatio receives that
            // null.
            if (containerExportSize != null) {
                containerExportSizeRatio = containerExportSize.getRatio();
            }

        }

        if ((dirtyFlags & 0x3L) != 0) {
            BindingAdapters.setAspectRatio((CardView) content, containerExportSizeRatio);

            BindingAdapters.loadImagePath(thumbnailView, containerThumbPath);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return (dirtyFlags != 0);
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 2;
        }

        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int fieldId, Object observable, int index) {
        return false;
    }
}
