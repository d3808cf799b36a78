package app.binding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.design.studio.view.RoundButton;
import com.logo.maker.studio.R;
import com.oblemex.PickerRecyclerView;

public final class StrokeStyleBinding extends StrokeFragmentBinding {
  /**
   * Maps each view ID to its slot in the bindings array. Slot 0 is the root, so IDs start at slot
   * 1 and the array needs 18 slots for slots 0 to 17.
   */
  public static final SparseIntArray VIEW_IDS = new SparseIntArray();

  /**
   * invalidateAll in the constructor sets this to 1, so a new binding reports pending work until executeBindings runs.
   */
  public long dirtyFlags = -1;

  static {
    StrokeStyleBinding.VIEW_IDS.put(R.id.strokeStyleLayout, 1);
    StrokeStyleBinding.VIEW_IDS.put(R.id.edgeStyleContainer, 2);
    StrokeStyleBinding.VIEW_IDS.put(R.id.buttonRound, 3);
    StrokeStyleBinding.VIEW_IDS.put(R.id.buttonBevel, 4);
    StrokeStyleBinding.VIEW_IDS.put(R.id.buttonMiter, 5);
    StrokeStyleBinding.VIEW_IDS.put(R.id.widthTextView, 6);
    StrokeStyleBinding.VIEW_IDS.put(R.id.widthSeekBar, 7);
    StrokeStyleBinding.VIEW_IDS.put(R.id.miterTextView, 8);
    StrokeStyleBinding.VIEW_IDS.put(R.id.miterSeekBar, 9);
    StrokeStyleBinding.VIEW_IDS.put(R.id.textBarrier, 10);
    StrokeStyleBinding.VIEW_IDS.put(R.id.colorsFrame, 11);
    StrokeStyleBinding.VIEW_IDS.put(R.id.categoryPickerView, 12);
    StrokeStyleBinding.VIEW_IDS.put(R.id.strokeJoinView, 13);
    StrokeStyleBinding.VIEW_IDS.put(R.id.strokeCapView, 14);
    StrokeStyleBinding.VIEW_IDS.put(R.id.noStrokeView, 15);
    StrokeStyleBinding.VIEW_IDS.put(R.id.maxStrokeView, 16);
    StrokeStyleBinding.VIEW_IDS.put(R.id.innerStrokeView, 17);
  }

  public StrokeStyleBinding(final androidx.databinding.DataBindingComponent pSBindingComponent,
      final View root) {
    // 18 is one more than the highest slot in VIEW_IDS, which leaves room for the root at index 0.
    this(pSBindingComponent, root,
        ViewDataBinding.mapBindings(pSBindingComponent, root, 18, null, VIEW_IDS));
  }

  private StrokeStyleBinding(final androidx.databinding.DataBindingComponent pSBindingComponent,
      final View root, final Object[] bindings) {
    // Slots are passed to the base class by position, not in slot order. Changing a slot number in
    // VIEW_IDS means changing the index here too.
    super(
        pSBindingComponent,
        root,
        (RoundButton) bindings[4],
        (RoundButton) bindings[5],
        (RoundButton) bindings[3],
        (PickerRecyclerView) bindings[12],
        (FrameLayout) bindings[11],
        (AppCompatSeekBar) bindings[9],
        (AppCompatTextView) bindings[8],
        (ConstraintLayout) bindings[1],
        (AppCompatSeekBar) bindings[7],
        (View) bindings[13],
        (View) bindings[14],
        (View) bindings[15],
        (View) bindings[16],
        (View) bindings[17]);
    // Views the base class keeps no field for.
    LinearLayoutCompat edgeStyleContainer = (LinearLayoutCompat) bindings[2];
    Barrier textBarrier = (Barrier) bindings[10];
    AppCompatTextView widthTextView = (AppCompatTextView) bindings[6];
    ((ConstraintLayout) bindings[0]).setTag(null);
    // Stores this binding on the root under R.id.dataBinding so it can be found again from the
    // view.
    root.setTag(R.id.dataBinding, this);
    invalidateAll();
  }

  @Override
  public final void executeBindings() {
    synchronized (this) {
      // No view here is bound to an expression, so running the bindings only clears the flag.
      dirtyFlags = 0;
    }
  }

  @Override
  public final boolean hasPendingBindings() {
    synchronized (this) {
      // Reports true while any flag is set. Only executeBindings clears them.
      if (dirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public final void invalidateAll() {
    synchronized (this) {
      dirtyFlags = 1;
    }
    super.requestRebind();
  }

  @Override
  public final boolean onFieldChange(
      final int fieldId, final Object localFieldId, final int state) {
    // There are no observed fields, so a change notification never asks for a rebind.
    return false;
  }
}
