/*
 * Binds a shape editor panel: mapBindings gathers eight slots, and the root linear layout, the
 * picker list and two color frames are passed as views. The radius and stroke width layouts are
 * wrapped by RadiusSeekBarBinding.bind, and the shape buttons layout is bound by
 * bindPickerControls. Any included layout that is absent yields null for its argument. No
 * expressions are bound, so the dirty flag only marks the first pass, which invalidateAll sets in
 * the constructor and executeBindings clears.
 */
package app.binding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.design.studio.view.RoundButton;
import com.logo.maker.studio.R;
import com.oblemex.PickerRecyclerView;

import androidx.viewbinding.ViewBindings;

public final class ShapeEditorBinding extends PickerLayoutBase {

    /**
     * Seven ids fill slots 1 to 7; slot 0 is the root, passed as the LinearLayout argument.
     */
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.shapesLayout, 1);
        sViewsWithIds.put(R.id.radiusLayout, 2);
        sViewsWithIds.put(R.id.alphaLayout, 3);
        sViewsWithIds.put(R.id.strokeWidthLayout, 4);
        sViewsWithIds.put(R.id.strokeColorsFrame, 5);
        sViewsWithIds.put(R.id.fillColorsFrame, 6);
        sViewsWithIds.put(R.id.categoryPickerView, 7);
    }

    public ShapeEditorBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, null, sViewsWithIds));
    }
    private ShapeEditorBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
            , (PickerRecyclerView) bindings[7]
            , (FrameLayout) bindings[6]
            , (bindings[2] != null) ? RadiusSeekBarBinding.bind((View) bindings[2]) : null
            , (LinearLayout) bindings[0]
            , bindPickerControls(bindings[1])
            , (FrameLayout) bindings[5]
            , (bindings[4] != null) ? RadiusSeekBarBinding.bind((View) bindings[4]) : null
            );
        // the alpha layout is bound but the result is not kept
        if (bindings[3] != null) {
            RadiusSeekBarBinding.bind((View) bindings[3]);
        }
        this.middleLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    // Binds the included shape buttons layout; throws when one of its buttons is missing
    private static ShapeButtonsBinding bindPickerControls(Object object) {
        // A null slot means that view was not found in the tree, so the caller gets no buttons
        // binding instead of an exception.
        if (object == null) {
            return null;
        }
        View view = (View) object;
        // id always holds the button being looked up, so after a failed lookup it names the first
        // missing one. Example: if buttonCircle is found but buttonLine is not, the message names
        // buttonLine and buttonRect is never checked.
        int id = R.id.buttonCircle;
        RoundButton buttonCircle = (RoundButton) ViewBindings.findChildViewById(view, R.id.buttonCircle);
        if (buttonCircle != null) {
            id = R.id.buttonLine;
            RoundButton buttonLine = (RoundButton) ViewBindings.findChildViewById(view, R.id.buttonLine);
            if (buttonLine != null) {
                id = R.id.buttonRect;
                RoundButton buttonRect = (RoundButton) ViewBindings.findChildViewById(view, R.id.buttonRect);
                if (buttonRect != null) {
                    // Reached only when all three buttons exist; the included root must itself be
                    // a LinearLayoutCompat, or the cast throws ClassCastException.
                    LinearLayoutCompat layout = (LinearLayoutCompat) view;
                    return new ShapeButtonsBinding(layout, buttonCircle, buttonLine, buttonRect);
                }
            }
        }
        // getResourceName turns the numeric id into its resource name for the message.
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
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
    public final void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
