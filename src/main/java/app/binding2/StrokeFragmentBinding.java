package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.design.studio.view.RoundButton;
import com.logo.maker.studio.R;
import com.oblemex.PickerRecyclerView;

/**
 * Base binding for the text stroke panel (fragment_text_stroke): the style/colour tabs, the
 * stroke presets, the join buttons with the miter limit, and the width and miter seek bars.
 */
public abstract class StrokeFragmentBinding extends ViewDataBinding {

  public final RoundButton buttonBevel;

  public final RoundButton buttonMiter;

  public final RoundButton buttonRound;

  /** The style / colour tab picker (@id/categoryPickerView). */
  public final PickerRecyclerView categoryTabView;

  /** The colour picker panel (@id/colorsFrame). */
  public final FrameLayout colorLayout;

  public final AppCompatSeekBar miterSeekBar;

  /** The miter limit title (@id/miterTextView). */
  public final AppCompatTextView miterLimitTitle;

  /** The miter limit control, which is the miter seek bar. */
  public final View miterLimitLayout;

  /** The style panel (@id/strokeStyleLayout). */
  public final ConstraintLayout styleLayout;

  public final AppCompatSeekBar widthSeekBar;

  public final View strokeJoinView;

  public final View strokeCapView;

  public final View noStrokeView;

  public final View maxStrokeView;

  public final View innerStrokeView;

  public StrokeFragmentBinding(Object _bindingComponent, View _root, RoundButton buttonBevel,
      RoundButton buttonMiter, RoundButton buttonRound, PickerRecyclerView categoryTabView,
      FrameLayout colorLayout, AppCompatSeekBar miterSeekBar, AppCompatTextView miterLimitTitle,
      ConstraintLayout styleLayout, AppCompatSeekBar widthSeekBar, View strokeJoinView,
      View strokeCapView, View noStrokeView, View maxStrokeView, View innerStrokeView) {
    super(_bindingComponent, _root, 0);
    this.buttonBevel = buttonBevel;
    this.buttonMiter = buttonMiter;
    this.buttonRound = buttonRound;
    this.categoryTabView = categoryTabView;
    this.colorLayout = colorLayout;
    this.miterSeekBar = miterSeekBar;
    this.miterLimitTitle = miterLimitTitle;
    this.miterLimitLayout = miterSeekBar;
    this.styleLayout = styleLayout;
    this.widthSeekBar = widthSeekBar;
    this.strokeJoinView = strokeJoinView;
    this.strokeCapView = strokeCapView;
    this.noStrokeView = noStrokeView;
    this.maxStrokeView = maxStrokeView;
    this.innerStrokeView = innerStrokeView;
  }

  /** Inflates fragment_text_stroke and returns its binding. */
  public static StrokeFragmentBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    return DataBindingUtil.inflate(inflater, R.layout.fragment_text_stroke, parent, attachToParent);
  }
}
