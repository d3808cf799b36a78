/*
 * Base for bindings of a bar with a title and start, centre and end buttons inside a frame;
 * subclasses fill the fields through the constructor, and inflate builds one from a layout
 * resource.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.databinding.DataBindingUtil;
import com.logo.maker.studio.R;
import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

public abstract class ButtonBarBinding extends ViewDataBinding {
    public static final int DEFAULT_ID = 0;
    public final FrameLayout frameLayout;
    public final AppCompatImageView centreButton;
    public final AppCompatImageView endButton;
    public ButtonBarBinding(Object obj, View view, FrameLayout frameLayout2, AppCompatTextView textView, AppCompatImageView imageView2, AppCompatImageView imageView3, AppCompatImageView imageView4) {
        // Zero observable fields are registered, so the library never calls onFieldChange for this
        // binding.
        super(obj, view, 0);
        this.frameLayout = frameLayout2;
        this.titleView = textView;
        this.startButton= imageView2;
        this.centreButton = imageView3;
        this.endButton = imageView4;
    }

    public final AppCompatTextView titleView;
    public final AppCompatImageView startButton;

    /** Inflates fragment_align_style into parent (attached when attachToParent) and returns its binding. */
    public static ButtonBarBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // DataBindingUtil.inflate picks the generated binding for the layout and the result is
        // converted by type inference, so that layout's binding class must extend
        // ButtonBarBinding.
        return DataBindingUtil.inflate(inflater, R.layout.fragment_align_style, parent, attachToParent);
    }
}
