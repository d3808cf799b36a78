/*
 * Holds typed references to the views of one inflated layout: a divider, an action button, a card,
 * a toolbar and two linear layouts, all handed in once through the constructor and kept in final
 * fields. Callers get an instance through the static inflate method, which lets DataBindingUtil
 * build the matching implementation for the layout. The class declares no bindable variables.
 */
package app.binding2;

import android.view.LayoutInflater;
import androidx.databinding.DataBindingUtil;
import com.logo.maker.studio.R;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

public abstract class ActionSheetBinding extends ViewDataBinding {
    public static final int LOCAL_FIELD_COUNT;
    @NonNull
    public final View dividerView;
    @NonNull
    public final AppCompatButton actionButton;
    @NonNull
    public final LinearLayout containerLayout;
    @NonNull
    public final CardView cardView;
    @NonNull
    public final LinearLayout footerLayout;
    @NonNull
    public final Toolbar toolbar;

    static {
        LOCAL_FIELD_COUNT = 0;
    }

    public ActionSheetBinding(Object _bindingComponent, View _root,
        View dividerView, AppCompatButton actionButton, LinearLayout containerLayout,
        CardView cardView, LinearLayout footerLayout, Toolbar toolbar) {
        // The trailing 0 tells ViewDataBinding to track no observable local fields, which matches
        // LOCAL_FIELD_COUNT.
        super(_bindingComponent, _root, 0);
        this.dividerView = dividerView;
        this.actionButton = actionButton;
        this.containerLayout = containerLayout;
        this.cardView = cardView;
        this.footerLayout = footerLayout;
        this.toolbar = toolbar;
    }

    /** Inflates activity_home and returns its binding. */
    public static ActionSheetBinding inflate(LayoutInflater inflater) {
        // With a null parent and attach set to false, the root is not added to any container, so
        // the caller must attach the returned root view itself.
        return DataBindingUtil.inflate(inflater, R.layout.activity_home, null, false);
    }
}
