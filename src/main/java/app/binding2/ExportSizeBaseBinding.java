/*
 * Base binding for an export size card: it stores the card view and the name view, and keeps the
 * current ExportSize in the bindable field mExportSize. setExportSize is left abstract, and the
 * getter only returns the stored value without triggering anything.
 */
package app.binding2;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.design.studio.model.ExportSize;
import com.google.android.material.card.MaterialCardView;

public abstract class ExportSizeBaseBinding extends ViewDataBinding {

    public final MaterialCardView cardView;

    public final TextView nameView;

    @Bindable
    public ExportSize mExportSize;

    public ExportSizeBaseBinding(Object _bindingComponent, View _root,
        MaterialCardView cardView, TextView nameView) {
        super(_bindingComponent, _root, 0);
        this.cardView = cardView;
        this.nameView = nameView;
    }

    public abstract void setExportSize(@Nullable ExportSize exportSize);

    public ExportSize getExportSize() {
        return mExportSize;
    }
}
