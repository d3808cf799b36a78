/*
 * Holds the card and text view of a category item, with the current text in the bindable field
 * mText; the concrete subclass implements setText. The constructor stores the same card in both
 * cardView and textrl, so the two fields always refer to one view. inflate lets DataBindingUtil
 * inflate the item into the given parent and build the implementation.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.databinding.DataBindingUtil;
import com.logo.maker.studio.R;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.card.MaterialCardView;

public abstract class TextCardBinding extends ViewDataBinding {
    public static final int LOCAL_FIELD_COUNT;
    @NonNull
    public final MaterialCardView cardView;
    /** The card, the row's click target. */
    public final MaterialCardView textrl;
    @NonNull
    public final AppCompatTextView textView;

    @Bindable
    public String mText;

    static {
        LOCAL_FIELD_COUNT = 0;
    }

    public TextCardBinding(Object _bindingComponent, View _root,
        MaterialCardView cardView, AppCompatTextView textView) {
        super(_bindingComponent, _root, 0);
        this.cardView = cardView;
        this.textrl = cardView;
        this.textView = textView;
    }

    public abstract void setText(@Nullable String text);

    /** Inflates item_category into parent (attached when attachToParent) and returns its binding. */
    public static TextCardBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        return DataBindingUtil.inflate(inflater, R.layout.item_category, parent, attachToParent);
    }

    /**
     * Returns only the stored value and does not read the text view, so text changed directly on
     * the view is not reflected here.
     */
    public String getText() {
        return mText;
    }
}
