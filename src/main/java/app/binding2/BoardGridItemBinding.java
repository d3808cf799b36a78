/*
 * Binds a board grid cell, taking the thumbnail image and the card aspect ratio from a Board read
 * out of the inherited pickerView field. The constructor maps four view slots, passes the card
 * (slot 1) and the placeholder (slot 3) to PickerBinding and keeps the thumbnail (slot 2). It then
 * calls invalidateAll, which sets dirty bit 2 and requests a rebind. executeBindings copies and
 * clears the flags under the lock and, when bit 0x1 or 0x2 is set, pushes the ratio and path
 * through BindingAdapters.
 */
package app.binding2;

import android.util.SparseIntArray;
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

public final class BoardGridItemBinding extends PickerBinding {

    /**
     * Maps the gridPlaceholder id to binding slot 3, so mapBindings places that view there for the
     * constructor to read.
     */
    public static final SparseIntArray gridIdMap = new SparseIntArray();

    public long dirtyFlags;

    public final AppCompatImageView thumbnailView;

    static {
        gridIdMap.put(R.id.gridPlaceholder, 3);
    }

    public BoardGridItemBinding(DataBindingComponent bindingComponent, View view) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 4, null, gridIdMap));
    }

    private BoardGridItemBinding(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        super(bindingComponent, view, (CardView) bindings[1], (AppCompatImageView) bindings[3]);
        dirtyFlags = -1L;
        ((CardView) pickerGroup).setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        thumbnailView = (AppCompatImageView) bindings[2];
        thumbnailView.setTag(null);

        view.setTag(R.id.dataBinding, this);

        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        String pickerViewThumbPath = null;
        // pickerView is cast through Object to Board. A null value leaves both the path and the
        // ratio null, and they are passed on as null.
        Board board = (Board) (Object) pickerView;
        String pickerViewExportSizeRatio = null;
        ExportSize pickerViewExportSize = null;

        // Example: after invalidateAll the flags are 2, and 2 & 0x3 = 2, so the board values are
        // read. With flags 0 nothing is read or set.
        if ((dirtyFlags & 0x3L) != 0) {
            if (board != null) {
                pickerViewThumbPath = board.getThumbPath();
            }
            if (board != null) {
                pickerViewExportSize = board.getExportSize();
            }
            // The ratio stays null when either the board or its export size is null.
            // setAspectRatio then receives null.
            if (pickerViewExportSize != null) {
                pickerViewExportSizeRatio = pickerViewExportSize.getRatio();
            }

        }

        if ((dirtyFlags & 0x3L) != 0) {
            BindingAdapters.setAspectRatio((CardView) pickerGroup, pickerViewExportSizeRatio);

            BindingAdapters.loadImagePath(thumbnailView, pickerViewThumbPath);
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
