package app.binding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.design.studio.view.RoundButton;
import com.logo.maker.studio.R;

/**
 * Binding for fragment_nudge: four arrow buttons that nudge the selection, two rotate buttons and
 * the flip, centre and reset buttons. The layout has no variables.
 */
public final class FragmentNudgeBinding extends ColorButtonsBinding {

    /** Maps each view id to its slot; slot 0 is the root. */
    public static final SparseIntArray VIEW_IDS = new SparseIntArray();

    public long dirtyFlags = -1L;

    static {
        VIEW_IDS.put(R.id.topButton, 1);
        VIEW_IDS.put(R.id.rightButton, 2);
        VIEW_IDS.put(R.id.bottomButton, 3);
        VIEW_IDS.put(R.id.leftButton, 4);
        VIEW_IDS.put(R.id.buttonACW, 5);
        VIEW_IDS.put(R.id.buttonCW, 6);
        VIEW_IDS.put(R.id.buttonFlipH, 7);
        VIEW_IDS.put(R.id.buttonFlipV, 8);
        VIEW_IDS.put(R.id.buttonCenter, 9);
        VIEW_IDS.put(R.id.buttonReset, 10);
    }

    public FragmentNudgeBinding(DataBindingComponent bindingComponent, View root) {
        // Eleven slots: the root plus the ten ids above.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 11, null, VIEW_IDS));
    }

    private FragmentNudgeBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Base order: rootLayout, fifth..third buttons, then the three panels. The arrows are
        // top (rootLayout), right, bottom and left (first to third panel); the rotate buttons are
        // first (anticlockwise) and second (clockwise); third/fourth flip, fifth centres, sixth resets.
        super(bindingComponent, root
            , (RelativeLayout) bindings[1]
            , (RoundButton) bindings[9]
            , (RoundButton) bindings[5]
            , (RoundButton) bindings[8]
            , (RoundButton) bindings[6]
            , (RoundButton) bindings[10]
            , (RoundButton) bindings[7]
            , (RelativeLayout) bindings[2]
            , (RelativeLayout) bindings[3]
            , (RelativeLayout) bindings[4]
            );
        ((View) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void executeBindings() {
        // No expressions: a pass only clears the flag.
        synchronized (this) {
            dirtyFlags = 0;
        }
    }
}
