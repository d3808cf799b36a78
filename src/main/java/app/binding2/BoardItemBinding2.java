/*
 * Binds one board to a list item by sizing the card to the board's export ratio and loading its
 * thumbnail. setBoard and invalidateAll raise dirty bits under the object lock and call
 * requestRebind. executeBindings later takes and clears those bits, reads the board and drives the
 * adapters. The constructor builds the view slots, stores them and schedules the first full bind.
 */
package app.binding2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.design.studio.model.Board;
import com.design.studio.model.ExportSize;

import adapters.BindingAdapters;
import com.logo.maker.studio.R;

/**
 * Dirty bits are 0x1 when the board is replaced and 0x2 for a full rebind from invalidateAll. Either one
 * (mask 0x3) reapplies the ratio and thumbnail.
 */
public final class BoardItemBinding2 extends BoardItemBinding {

    /**
     * Maps the ids of views with no binding expressions to slots 3 to 5 of the six-slot array.
     * Slots 0 to 2 are the root, the card and the thumbnail, filled from the layout's binding
     * tags.
     */
    public static final SparseIntArray VIEW_IDS;
    /**
     * Starts at -1 so every bit counts as dirty until the constructor's invalidateAll narrows it
     * to 0x2.
     */
    public long dirtyFlags = -1L;
    public final AppCompatImageView thumbImageView;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        VIEW_IDS = sparseIntArray;
        sparseIntArray.put(R.id.gridPlaceholder, 3);
        VIEW_IDS.put(R.id.moreBtn, 4);
        VIEW_IDS.put(R.id.lockImageView, 5);
    }

    public BoardItemBinding2(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, null, VIEW_IDS));
    }

    private BoardItemBinding2(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
            , (CardView) bindings[1]
            , (AppCompatImageView) bindings[3]
            , (AppCompatImageView) bindings[4]
            );
        this.cardView.setTag(null);
        ConstraintLayout object = (ConstraintLayout) bindings[0];
        object.setTag(null);
        this.thumbImageView = (AppCompatImageView) bindings[2];
        this.thumbImageView.setTag(null);
        // Lets DataBindingUtil.getBinding on the root return this instance.
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
        
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void setBoard(Board Board) {
        // ORs in 0x1 rather than assigning, so a pending full-rebind bit is kept.
        this.board = Board;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(2);
        requestRebind();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // A null board, or one with no export size, yields a null ratio, and that null is still
        // passed to setAspectRatio.
        Board board = this.board;
        java.lang.String boardSizeRatio = null;
        ExportSize boardExportSize = null;
        java.lang.String boardExportSizeRatio = null;

        if ((dirtyFlags & 0x3L) != 0) {


                if (board != null) {
                    // read board.exportSize
                    boardExportSize = board.getExportSize();
                }

                if (boardExportSize != null) {
                    // read board.exportSize.ratio
                    boardExportSizeRatio = boardExportSize.getRatio();
                }
                boardSizeRatio = boardExportSizeRatio;
        }
        if ((dirtyFlags & 0x3L) != 0) {

            BindingAdapters.setAspectRatio(this.cardView, boardSizeRatio);
            AppCompatImageView thumbImageView = this.thumbImageView;
            // The thumbnail is loaded only when a path exists. With a null board or a null path,
            // the image view is not touched.
            if ((board != null ? board.getThumbPath() : null) != null) {
                BindingAdapters.loadThumbnail(thumbImageView, board.getThumbPath(), board.getUpdatedAt(), 2);
            }
        }
    }

}
