/*
 * Abstract binding base for fragment_image_search. It holds the root frame, the loading layout and
 * the photo RecyclerView, which a subclass supplies once through the constructor, and it inflates
 * the layout via DataBindingUtil.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.databinding.DataBindingUtil;
import com.logo.maker.studio.R;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class PhotoGridBaseBinding extends ViewDataBinding {
    public static final int NONE;
    public final FrameLayout rootFrame;
    public final LinearLayout loadingLayout;
    public final RecyclerView photosRecyclerView;

    static {
        NONE = 0;
    }

    public PhotoGridBaseBinding(Object obj, View view, FrameLayout frameLayout, LinearLayout linearLayout, RecyclerView recyclerView) {
        // Zero observable local fields are passed up, so this layout binds no observable data.
        super(obj, view, 0);
        this.rootFrame = frameLayout;
        this.loadingLayout = linearLayout;
        this.photosRecyclerView = recyclerView;
    }

    /** Inflates fragment_image_search into parent (attached when attachToParent) and returns its binding. */
    public static PhotoGridBaseBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // With attachToParent false the caller must add the returned root to parent itself, though
        // parent still supplies its layout params.
        return DataBindingUtil.inflate(inflater, R.layout.fragment_image_search, parent, attachToParent);
    }
}
