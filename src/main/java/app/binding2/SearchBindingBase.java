/*
 * Abstract data binding base for activity_images that exposes the search and navigation views as
 * final fields, set once by the constructor; inflate creates the concrete binding through
 * DataBindingUtil. The constructor's parameter order matches the field order, and a concrete class
 * must pass the views in that order.
 */
package app.binding2;

import android.view.LayoutInflater;
import androidx.databinding.DataBindingUtil;
import com.logo.maker.studio.R;
import android.view.View;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

public abstract class SearchBindingBase extends ViewDataBinding {

  public final AppCompatImageView backButton;

  public final RecyclerView categoryRecyclerView;

  public final AppCompatImageView clearButton;

  public final AppCompatImageView searchButton;

  public final AppCompatEditText searchEditText;

  public final Group searchGroup;

  public final TabLayout tabs;

  public final Group titleGroup;

  public final ViewPager viewPager;

  public SearchBindingBase(Object bindingComponent, View root, AppCompatImageView backButton,
      RecyclerView categoryRecyclerView, AppCompatImageView clearButton,
      AppCompatImageView searchButton, AppCompatEditText searchEditText, Group searchGroup,
      TabLayout tabs, Group titleGroup, ViewPager viewPager) {
    // Passing 0 means this base adds no observable fields.
    super(bindingComponent, root, 0);
    this.backButton = backButton;
    this.categoryRecyclerView = categoryRecyclerView;
    this.clearButton = clearButton;
    this.searchButton = searchButton;
    this.searchEditText = searchEditText;
    this.searchGroup = searchGroup;
    this.tabs = tabs;
    this.titleGroup = titleGroup;
    this.viewPager = viewPager;
  }

  /** Inflates activity_images and returns its binding. */
  public static SearchBindingBase inflate(LayoutInflater inflater) {
    // Inflates with no parent and without attaching, so the root's layout parameters from XML are
    // not applied, and the caller must attach the root returned by getRoot itself.
    return DataBindingUtil.inflate(inflater, R.layout.activity_images, null, false);
  }
}
