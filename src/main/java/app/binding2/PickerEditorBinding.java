/*
 * Abstract binding for a fonts screen: two picker lists, a search field with its card and clear
 * button, a content group, loading and error layouts, and action and retry buttons. The
 * constructor stores each argument in its field. Two views are reachable under two names each, so
 * state set through one name shows through the other. inflate delegates to DataBindingUtil, which
 * returns the concrete subclass registered for the layout.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.card.MaterialCardView;
import com.logo.maker.studio.R;
import com.oblemex.PickerRecyclerView;

public abstract class PickerEditorBinding extends ViewDataBinding {
    public static final int layoutId = 0;
    public final AppCompatImageView clearButton;
    public final MaterialCardView searchButton;
    public final AppCompatButton actionButton;
    public final LinearLayout errorLayout;
    public final LinearLayout loadingLayout;
    /** @id/importButton, same view as actionButton. */
    public final AppCompatButton saveButton;
    /** @id/retryButton. */
    public final AppCompatButton retryButton;
    public final Group contentViewGroup;
    public final PickerRecyclerView pickerView;
    /** The category picker (@id/categoryPickerView), same view as pickerView. */
    public final PickerRecyclerView categoryPicker;
    public final PickerRecyclerView pickerRecyclerView;
    public final AppCompatTextView errorText;
    public final CardView searchCardView;
    public final AppCompatEditText searchEditText;

    /**
     * Parameter names do not match the fields they fill: titleText2 becomes errorText,
     * containerLayout2 errorLayout, footerLayout2 loadingLayout, saveButton2 retryButton and
     * previewCard2 searchCardView. Callers must follow position, not name.
     */
    public PickerEditorBinding(Object bindingComponent, View view, PickerRecyclerView pickerView2, AppCompatImageView imageView2, Group group2, LinearLayout containerLayout2, AppCompatTextView titleText2, AppCompatButton actionButton2, LinearLayout footerLayout2, PickerRecyclerView secondPickerView2, AppCompatButton saveButton2, MaterialCardView cardView2, CardView previewCard2, AppCompatEditText editText2) {
        // The base class is told there are zero observable fields.
        super(bindingComponent, view, 0);
        this.pickerView = (PickerRecyclerView) pickerView2;
        // pickerView and categoryPicker hold the same view.
        this.categoryPicker = (PickerRecyclerView) pickerView2;
        this.clearButton = (AppCompatImageView) imageView2;
        this.contentViewGroup = (Group) group2;
        this.errorLayout = (LinearLayout) containerLayout2;
        this.errorText = (AppCompatTextView) titleText2;
        this.actionButton = (AppCompatButton) actionButton2;
        this.loadingLayout = (LinearLayout) footerLayout2;
        this.pickerRecyclerView = (PickerRecyclerView) secondPickerView2;
        // FontsFragment's saveButton is the import button (@id/importButton, the actionButton slot);
        // @id/retryButton comes in the saveButton2 slot.
        this.saveButton = (AppCompatButton) actionButton2;
        this.retryButton = (AppCompatButton) saveButton2;
        this.searchButton = (MaterialCardView) cardView2;
        // searchButton takes a MaterialCardView while searchCardView takes a plain CardView, so
        // the two card slots are not interchangeable.
        this.searchCardView = (CardView) previewCard2;
        this.searchEditText = (AppCompatEditText) editText2;
    }

    /** Inflates fragment_fonts and returns its binding. */
    public static PickerEditorBinding inflate(LayoutInflater inflater) {
        // No parent is given, so the returned root is unattached and the caller must add it to a
        // hierarchy.
        return DataBindingUtil.inflate(inflater, R.layout.fragment_fonts, null, false);
    }
}
