/*
 * Abstract binding that pairs a Toolbar with a ViewPager2. Its static inflate creates
 * activity_soft_logo_template with no parent and attachToParent false, so the caller must add the
 * returned root view somewhere itself.
 */
package app.binding2;

import android.view.LayoutInflater;
import androidx.databinding.DataBindingUtil;
import com.logo.maker.studio.R;
import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

public abstract class ToolbarPagerBase extends ViewDataBinding {

	public final Toolbar toolbar;

	public final ViewPager2 viewPager;

	public ToolbarPagerBase(Object bindingComponent, View view, Toolbar toolbar, ViewPager2 viewPager) {
		super(bindingComponent, view, 0);

		this.toolbar = toolbar;
		this.viewPager = viewPager;
	}

    /** Inflates activity_soft_logo_template and returns its binding. */
    public static ToolbarPagerBase inflate(LayoutInflater inflater) {
        return DataBindingUtil.inflate(inflater, R.layout.activity_soft_logo_template, null, false);
    }
}
