/*
 * Abstract binding for a template category row. It holds the availability indicator, the
 * downloading placeholder, a RecyclerView and the title view, and it stores the current
 * TemplateCategory in mCategory. setCategory is left to the implementation, which also schedules a
 * rebind. The static inflate creates the row from item_template_category.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.databinding.DataBindingUtil;
import com.logo.maker.studio.R;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.design.studio.ui.home.template.entity.TemplateCategory;

public abstract class TemplateCategoryItemBinding extends ViewDataBinding {

  public static final int FLAG_NONE = 0;

  public final View availabilityIndicator;

  public final LinearLayoutCompat downloadingPlaceholder;

  public final RecyclerView recyclerView;

  public final TextView titleView;

  /**
   * Assigning this field directly does not mark the binding dirty; getCategory simply returns it.
   */
  public TemplateCategory mCategory;

  public TemplateCategoryItemBinding(Object _bindingComponent, View _root,
      View availabilityIndicator, LinearLayoutCompat downloadingPlaceholder,
      RecyclerView recyclerView, TextView titleView) {
    super(_bindingComponent, _root, 0);
    this.availabilityIndicator = availabilityIndicator;
    this.downloadingPlaceholder = downloadingPlaceholder;
    this.recyclerView = recyclerView;
    this.titleView = titleView;
  }

  public abstract void setCategory(TemplateCategory category);

  /** Inflates item_template_category into parent (attached when attachToParent) and returns its binding. */
  public static TemplateCategoryItemBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // When attachToParent is false, the parent only supplies layout params and the row is not
    // added to it.
    return DataBindingUtil.inflate(inflater, R.layout.item_template_category, parent, attachToParent);
  }

  public TemplateCategory getCategory() {
    return mCategory;
  }
}
