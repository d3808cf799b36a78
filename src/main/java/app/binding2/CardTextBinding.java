/*
 * Binds one string into the text view inside a card. setText stores the value, marks a dirty bit
 * and schedules a rebind, and executeBindings later copies the stored text into the view. The
 * caller's thread and the binding pass share the dirty bits, so every read and write of them
 * happens under the instance lock.
 */
package app.binding2;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;

import com.google.android.material.card.MaterialCardView;
import com.logo.maker.studio.R;

import androidx.databinding.adapters.TextViewBindingAdapter;

public final class CardTextBinding extends TextCardBinding {
    // Bit 0 marks the text as changed, bit 1 requests a full rebind.
    public long dirtyFlags = -1;

    public CardTextBinding(DataBindingComponent bindingComponent, View view) {
        // mapBindings fills two slots here: index 0 is the card root and index 1 the text view.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 2, null, null));
    }

    private CardTextBinding(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        super(bindingComponent, view, (MaterialCardView) bindings[0], (AppCompatTextView) bindings[1]);
        this.cardView.setTag(null);
        this.textView.setTag(null);
        view.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        long j;
        String str;
        synchronized (this) {
            // Snapshots and clears the flags in one locked step, so a setText that arrives during
            // the pass sets a fresh bit and gets its own rebind.
            j = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        String str2 = this.mText;
        // Mask 3 covers both bits. After setText("Hi") the snapshot is 1, 1 & 3 is nonzero, and
        // the view shows "Hi". After invalidateAll the snapshot is 2, and the current text, which
        // may be null, is applied as well.
        if ((j & 3) != 0) {
            str = str2;
        } else {
            str = null;
        }
        if ((j & 3) != 0) {
            TextViewBindingAdapter.setText(this.textView, str);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // This assigns rather than ORs, so a pending text bit is replaced by the full-rebind
            // bit, and mask 3 still treats that bit as a reason to set the text.
            this.dirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int variableId, Object variable, int bindingId) {
        return false;
    }

    @Override
    public void setText(String Text) {
        this.mText = Text;
        synchronized (this) {
            this.dirtyFlags |= 1;
        }
        notifyPropertyChanged(15);
        requestRebind();
    }
}
