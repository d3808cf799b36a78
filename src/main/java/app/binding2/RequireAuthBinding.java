/*
 * Abstract binding for a sticker-collection screen: a root constraint layout with a type picker, a
 * picker list, a content list, import and download buttons, loading and error layouts with an
 * error text and retry button, and an auth view. The constructor only stores each argument; the
 * concrete subclass decides which mapped view fills which parameter. inflate delegates to
 * DataBindingUtil, so the subclass registered for the layout is built.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.databinding.DataBindingUtil;
import com.logo.maker.studio.R;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.design.studio.ui.common.CategoryRecyclerView;
import com.design.studio.view.RequireAuthView;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.oblemex.PickerRecyclerView;

public abstract class RequireAuthBinding extends ViewDataBinding {
    public static final int layoutId = 0;
    public final RequireAuthView authView;
    public final AppCompatButton downloadButton;
    public final LinearLayout errorLayout;
    public final AppCompatTextView errorTextView;
    public final FloatingActionButton importButton;
    public final LinearLayout loadingLayout;
    public final PickerRecyclerView pickerRecyclerView;
    public final RecyclerView recyclerView;
    public final AppCompatButton retryButton;
    public final ConstraintLayout rootLayout;
    public final CategoryRecyclerView typePickerView;

    /**
     * The eleven views after the component and root arrive in alphabetical order of field name,
     * from authView to typePickerView.
     */
    public RequireAuthBinding(Object bindingComponent, View view, RequireAuthView authView2, AppCompatButton downloadButton2, LinearLayout errorLayout2, AppCompatTextView errorTextView2, FloatingActionButton importButton2, LinearLayout loadingLayout2, PickerRecyclerView pickerRecyclerView2, RecyclerView recyclerView2, AppCompatButton retryButton2, ConstraintLayout rootLayout2, CategoryRecyclerView typePickerView2) {
        // Zero observable fields are declared to the base class.
        super(bindingComponent, view, 0);
        this.authView = (RequireAuthView) authView2;
        this.downloadButton = (AppCompatButton) downloadButton2;
        this.errorLayout = (LinearLayout) errorLayout2;
        this.errorTextView = (AppCompatTextView) errorTextView2;
        this.importButton = (FloatingActionButton) importButton2;
        this.loadingLayout = (LinearLayout) loadingLayout2;
        this.pickerRecyclerView = (PickerRecyclerView) pickerRecyclerView2;
        this.recyclerView = (RecyclerView) recyclerView2;
        this.retryButton = (AppCompatButton) retryButton2;
        this.rootLayout = (ConstraintLayout) rootLayout2;
        this.typePickerView = (CategoryRecyclerView) typePickerView2;
    }

    /** Inflates fragment_sticker_collection into parent (attached when attachToParent) and returns its binding. */
    public static RequireAuthBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // parent and attachToParent pass straight through, so the library supplies layout params
        // from parent and attaches the root itself when asked.
        return DataBindingUtil.inflate(inflater, R.layout.fragment_sticker_collection, parent, attachToParent);
    }
}
