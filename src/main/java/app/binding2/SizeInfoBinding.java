/*
 * Binding for a size-info layout that shows an export size as width, height and unit text. The
 * constructor maps eight views, keeps the three text views and requests a rebind. executeBindings
 * then reads width, height and unit from an ExportSize when one is present, converts the numbers
 * with Float.toString and pushes all three strings when dirty bit 1 or 2 is set.
 */
package app.binding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import textbinding.TextBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.design.studio.model.ExportSize;
import com.logo.maker.studio.R;

public final class SizeInfoBinding extends LabeledImageBinding {

    /**
     * Slots 1 to 3 are not listed in this map, yet the constructor still reads the three text
     * views from them.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public long mDirtyFlags = -1L;
    public final TextView widthText;
    public final TextView heightText;
    public final TextView unitText;

    static {
        sViewsWithIds.put(R.id.frameLayout, 4);
        sViewsWithIds.put(R.id.sizeTextLayout, 5);
        sViewsWithIds.put(R.id.rotateButton, 6);
        sViewsWithIds.put(R.id.boardCardView, 7);
    }

    public SizeInfoBinding(DataBindingComponent component, View view) {
        // 8 slots: the root, the three text views and the four ids above.
        this(component, view, ViewDataBinding.mapBindings(component, view, 8, null, sViewsWithIds));
    }

    private SizeInfoBinding(DataBindingComponent component, View view, Object[] bindings) {
        super(component, view, (ConstraintLayout) bindings[0]);
        // Views with an id but no field of their own.
        CardView boardCardView = (CardView) bindings[7];
        FrameLayout frameLayout = (FrameLayout) bindings[4];
        AppCompatImageView rotateButton = (AppCompatImageView) bindings[6];
        LinearLayout sizeTextLayout = (LinearLayout) bindings[5];
        widthText = (TextView) bindings[1];
        // setTag(null) clears the tag each text view carried for mapping.
        widthText.setTag(null);
        heightText = (TextView) bindings[2];
        heightText.setTag(null);
        unitText = (TextView) bindings[3];
        unitText.setTag(null);
        ((ConstraintLayout) rootView).setTag(null);
        view.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            // The flags are copied and cleared under the lock, so a rebind requested while binding
            // runs is kept for the next pass.
            this.mDirtyFlags = 0L;
        }
        ExportSize exportSize = (ExportSize) (Object) this.imageView;
        // Bits 1 and 2 both mean the size must be redisplayed; both the initial -1 and the 2 set
        // by invalidateAll give a non-zero result here.
        long changed = dirtyFlags & 3L;
        String widthValue = null;
        String heightValue;
        String unitValue;
        if (changed != 0L) {
            float width = 0.0f;
            float height;
            String unit = null;
            // Without a size, width and height stay 0.0f and show as "0.0" with a null unit; with
            // a size of width 12.5f, the width text becomes "12.5".
            if (exportSize != null) {
                width = exportSize.getWidth();
                height = exportSize.getHeight();
                unit = exportSize.getUnit();
            } else {
                height = 0.0f;
            }
            widthValue = Float.toString(width);
            heightValue = Float.toString(height);
            unitValue = unit;
        } else {
            heightValue = null;
            unitValue = null;
        }
        // When no relevant bit is set, the three views keep their current text.
        if (changed != 0L) {
            TextViewBindingAdapter.setText(this.widthText, widthValue);
            TextViewBindingAdapter.setText(this.heightText, heightValue);
            TextViewBindingAdapter.setText(this.unitText, unitValue);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0L;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Sets bit 2, which the mask of 3 in executeBindings picks up.
            this.mDirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int i, Object obj, int i2) {
        return false;
    }
}
