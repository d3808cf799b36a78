/*
 * Abstract data binding base that keeps one text view and the bound content collection. Subclasses
 * supply setContent.
 */
package app.binding2;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.design.studio.ui.editor.common.model.entity.ContentCollection;

public abstract class ContentBinding extends ViewDataBinding {
    public ContentCollection content;
    public final TextView textView;

    public abstract void setContent(ContentCollection contentCollection);

    public ContentBinding(Object bindingComponent, View root, TextView textView2) {
        // The last super argument declares zero observable fields to the base class.
        super(bindingComponent, root, 0);
        this.textView = (TextView) textView2;
    }
}
