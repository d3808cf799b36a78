/*
 * Abstract data-binding base for the activity_premium_non_purchaser layout. It exposes one
 * included content binding under two field names and inflates the layout through DataBindingUtil,
 * returning the binding typed as this class.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.logo.maker.studio.R;

public abstract class ContainerBinding2 extends ViewDataBinding {
    public static final int NONE;
    public final FeatureCardBinding contentView;

    /** The same content binding, under the name the plan listeners use. */
    public final FeatureCardBinding purchaseSection;

    static {
        NONE = 0;
    }

    public ContainerBinding2(Object obj, View view, FeatureCardBinding contentLayoutBinding) {
        // The 0 passed up is the count of observable local fields, so this binding tracks no
        // observable data.
        super(obj, view, 0);
        this.contentView = contentLayoutBinding;
        // Both fields hold the same reference, so a change made through either name reaches the
        // one content binding.
        this.purchaseSection = contentLayoutBinding;
    }

    /** Inflates activity_premium_non_purchaser and returns its binding. */
    public static ContainerBinding2 inflate(LayoutInflater inflater) {
        // A null parent with false leaves the inflated view detached, and no parent layout params
        // are applied to its root.
        return DataBindingUtil.inflate(inflater, R.layout.activity_premium_non_purchaser, null, false);
    }
}
