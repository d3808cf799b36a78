/*
 * Binding for a CoordinatorLayout root (slot 0) holding a Toolbar and a ViewPager2 found by id
 * into slots 1 and 2. The constructor passes both to ToolbarPagerBase, tags the root with this
 * binding and calls invalidateAll. Because no variables exist, executeBindings only moves the flag
 * from 1 back to 0.
 */
package app.binding2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.logo.maker.studio.R;

public final class ToolbarPagerBinding extends ToolbarPagerBase {

	public static final SparseIntArray idMap = new SparseIntArray();

	public long dirtyFlags;

	static {
		idMap.put(R.id.toolbar, 1);
		idMap.put(R.id.viewPager, 2);
	}

	public ToolbarPagerBinding(DataBindingComponent bindingComponent, View view) {
		this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 3, null, idMap));
	}

	private ToolbarPagerBinding(DataBindingComponent bindingComponent, View view, Object[] bindings) {
		// Slot 1 becomes the toolbar and slot 2 the pager, matching the idMap entries above.
		super(bindingComponent, view, (Toolbar) bindings[1], (ViewPager2) bindings[2]);
		dirtyFlags = -1L;
		((CoordinatorLayout) bindings[0]).setTag(null);

		view.setTag(R.id.dataBinding, this);

		// Overwrites the -1 set above with 1 and schedules a rebind, so hasPendingBindings is true
		// until the first executeBindings.
		invalidateAll();
	}

	@Override
	public final void executeBindings() {
		synchronized (this) {
			this.dirtyFlags = 0;
		}
	}

	@Override
	public final boolean hasPendingBindings() {
		synchronized (this) {
			return (dirtyFlags != 0);
		}
	}

	@Override
	public final void invalidateAll() {
		synchronized (this) {
			this.dirtyFlags = 1;
		}

		requestRebind();
	}

	@Override
	public final boolean onFieldChange(int fieldId, Object observable, int index) {
		return false;
	}
}
