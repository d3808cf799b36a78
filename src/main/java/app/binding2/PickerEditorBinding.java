package app.binding2;

import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.card.MaterialCardView;
import com.oblemex.PickerRecyclerView;

/**
 * Base holding twelve views set once in the constructor; subclasses supply them positionally.
 */
public abstract class PickerEditorBinding extends ViewDataBinding {
    public static final int layoutId = 0;
    public final AppCompatImageView imageView;
    public final MaterialCardView cardView;
    public final AppCompatButton actionButton;
    public final LinearLayout containerLayout;
    public final LinearLayout footerLayout;
    public final AppCompatButton saveButton;
    public final Group group;
    public final PickerRecyclerView pickerView;
    public final PickerRecyclerView secondPickerView;
    public final AppCompatTextView titleText;
    public final CardView previewCard;
    public final AppCompatEditText editText;

    /**
     * Parameter order differs from field order. Two PickerRecyclerView, two AppCompatButton and
     * two LinearLayout parameters share a type, and a MaterialCardView also fits the CardView
     * slot, so a swapped argument still compiles.
     */
    public PickerEditorBinding(Object bindingComponent, View view, PickerRecyclerView pickerView2, AppCompatImageView imageView2, Group group2, LinearLayout containerLayout2, AppCompatTextView titleText2, AppCompatButton actionButton2, LinearLayout footerLayout2, PickerRecyclerView secondPickerView2, AppCompatButton saveButton2, MaterialCardView cardView2, CardView previewCard2, AppCompatEditText editText2) {
        super(0, view, bindingComponent);
        this.pickerView = (PickerRecyclerView) pickerView2;
        this.imageView = (AppCompatImageView) imageView2;
        this.group = (Group) group2;
        this.containerLayout = (LinearLayout) containerLayout2;
        this.titleText = (AppCompatTextView) titleText2;
        this.actionButton = (AppCompatButton) actionButton2;
        this.footerLayout = (LinearLayout) footerLayout2;
        this.secondPickerView = (PickerRecyclerView) secondPickerView2;
        this.saveButton = (AppCompatButton) saveButton2;
        this.cardView = (MaterialCardView) cardView2;
        this.previewCard = (CardView) previewCard2;
        this.editText = (AppCompatEditText) editText2;
    }
}
