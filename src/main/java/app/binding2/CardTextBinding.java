package app.binding2;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.c_2;

import com.google.android.material.card.MaterialCardView;
import com.logo.maker.studio.R;

import t0.a_2;

public final class CardTextBinding extends TextCardBinding {
    // Bit 0 marks the text as changed, bit 1 requests a full rebind.
    public long dirtyFlags = -1;

    public CardTextBinding(c_2 bindingComponent, View view) {
        this(bindingComponent, view, ViewDataBinding.o0(bindingComponent, view, 2, null, null));
    }

    private CardTextBinding(c_2 bindingComponent, View view, Object[] bindings) {
        super(bindingComponent, view, (MaterialCardView) bindings[0], (AppCompatTextView) bindings[1]);
        this.cardView.setTag(null);
        this.textView.setTag(null);
        view.setTag(R.ResourceIds.dataBinding, this);
        m0();
    }

    @Override
    public void i0() {
        long j;
        String str;
        // Snapshot and clear under the lock, so a bit that setText sets during this pass survives
        // for the next one.
        synchronized (this) {
            j = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        String str2 = this.text;
        // Either bit in the snapshot triggers the write; after construction j is 2, so the first
        // pass writes text even while it is still null.
        if ((j & 3) != 0) {
            str = str2;
        } else {
            str = null;
        }
        if ((j & 3) != 0) {
            a_2.a(this.textView, str);
        }
    }

    @Override
    public boolean k0() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void m0() {
        synchronized (this) {
            this.dirtyFlags = 2;
        }
        r0();
    }

    @Override
    public boolean p0(Object variable, int variableId, int bindingId) {
        return false;
    }

    @Override
    public void setText(String Text) {
        this.text = Text;
        // The text is written before the lock is taken, so a pass that takes the lock afterwards
        // and sees bit 0 also sees this value.
        synchronized (this) {
            this.dirtyFlags |= 1;
        }
        P(15);
        r0();
    }
}
