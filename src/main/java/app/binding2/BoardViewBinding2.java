/*
 * Binds a board item layout to a Board. setBoard stores the board and flags bit 0x1.
 * executeBindings then reads the board's export-size ratio, posts a ViewPostAction carrying the
 * board to the board view, and applies the ratio to the container through
 * BindingAdapters.setAspectRatio. The board field, the board view and the container are inherited
 * from BoardBaseBinding, which the constructor feeds from the mapped array. Bit 0x2 marks a full
 * rebind and is set by invalidateAll.
 */
package app.binding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.design.studio.model.Board;
import com.design.studio.model.ExportSize;
import com.design.studio.view.BoardView;
import com.logo.maker.studio.R;

import adapters.BindingAdapters;
import tasks.ViewPostAction;

public final class BoardViewBinding2 extends BoardBaseBinding {
  /**
   * Ids mapped to slots 3 to 5; slots 0 to 2 are filled by mapBindings without this map.
   */
  public static final SparseIntArray viewIdMap = new SparseIntArray();

  static {
    viewIdMap.put(R.id.moreBtn, 3);
    viewIdMap.put(R.id.lockImageView, 4);
    viewIdMap.put(R.id.clickView, 5);
  }

  public long mDirtyFlags = -1L;

  public BoardViewBinding2(final DataBindingComponent bindingComponent, final View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, null, viewIdMap));
  }

  private BoardViewBinding2(final DataBindingComponent bindingComponent, final View root,
      final Object[] bindings) {
    // Slot 2 is the board view, slot 5 the click view and slot 1 the container, in the order
    // BoardBaseBinding's constructor takes them.
    super(bindingComponent, root, (BoardView) bindings[2], (View) bindings[5],
        (RelativeLayout) bindings[1]);
    // these views are only type-checked, the binding keeps no reference to them
    final AppCompatImageView lockImageView = (AppCompatImageView) bindings[4];
    final AppCompatImageView moreBtn = (AppCompatImageView) bindings[3];
    this.boardView.setTag(null);
    ((ConstraintLayout) bindings[0]).setTag(null);
    this.boardContainer.setTag(null);
    root.setTag(R.id.dataBinding, this);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 0x2L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  public void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    // Read the field once so the whole pass works on one board even if setBoard runs meanwhile.
    final com.design.studio.model.Board board = this.board;
    java.lang.String boardAspectRatio = null;
    final long dirtyFlagsBoard = (dirtyFlags & 0x3L);
    if (dirtyFlagsBoard != 0) {
      // A null board or a null export size leaves the ratio null; for example, after
      // setBoard(null) the ratio stays null and the post below is skipped.
      final ExportSize exportSize = (board != null) ? board.getExportSize() : null;
      if (exportSize != null) {
        boardAspectRatio = exportSize.getRatio();
      }
    }
    if (dirtyFlagsBoard != 0) {
      final View boardView = this.boardView;
      // Throws if the board view is null, before any post or ratio update happens.
      kotlin.jvm.internal.Intrinsics.checkNotNullParameter(boardView, "boardView");
      // the board is applied once the view has been laid out
      if (board != null) {
        boardView.post(new ViewPostAction(boardView, 2, board));
      }
      // Runs even when the board is null, passing a null ratio.
      BindingAdapters.setAspectRatio(this.boardContainer, boardAspectRatio);
    }
  }

  @Override
  public void setBoard(com.design.studio.model.Board Board) {
    // The field is assigned before the bit is set, so the pass scheduled by requestRebind reads
    // this board.
    this.board = Board;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(2);
    requestRebind();
  }

  @Override
  public boolean onFieldChange(final int localFieldId, final Object observable, final int fieldId) {
    return false;
  }
}
