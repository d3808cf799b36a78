package app.binding2;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.card.MaterialCardView;

/**
 * Base for a text card. mText is bindable, but LOCAL_FIELD_COUNT is 0 because a String is not
 * observed.
 */
public abstract class TextCardBinding extends ViewDataBinding {
    public static final int LOCAL_FIELD_COUNT;
    @NonNull
    public final MaterialCardView cardView;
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
        this.textView = textView;
    }

    /**
     * Null is accepted.
     */
    public abstract void setText(@Nullable String text);
}
