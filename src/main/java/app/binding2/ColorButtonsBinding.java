/*
 * Abstract binding holding the root layout, six RoundButton views and three panels of the
 * fragment_nudge layout; subclasses pass each view into the constructor, which stores them in
 * final fields. The static inflate asks DataBindingUtil to inflate that layout and returns the
 * binding it creates, so the binding produced for fragment_nudge has to be a ColorButtonsBinding.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.design.studio.view.RoundButton;
import com.logo.maker.studio.R;

public abstract class ColorButtonsBinding extends ViewDataBinding {

  public static final int FLAG_NONE = 0;

  public final RelativeLayout rootLayout;

  public final RoundButton fifthButton;

  public final RoundButton firstButton;

  public final RoundButton fourthButton;

  public final RoundButton secondButton;

  public final RoundButton sixthButton;

  public final RoundButton thirdButton;

  public final RelativeLayout firstPanel;

  public final RelativeLayout secondPanel;

  public final RelativeLayout thirdPanel;

  public ColorButtonsBinding(Object _bindingComponent, View _root,
      RelativeLayout rootLayout, RoundButton fifthButton, RoundButton firstButton,
      RoundButton fourthButton, RoundButton secondButton, RoundButton sixthButton,
      RoundButton thirdButton, RelativeLayout firstPanel, RelativeLayout secondPanel,
      RelativeLayout thirdPanel) {
    // The 0 tells ViewDataBinding that no observable fields are tracked.
    super(_bindingComponent, _root, 0);
    this.rootLayout = rootLayout;
    this.fifthButton = fifthButton;
    this.firstButton = firstButton;
    this.fourthButton = fourthButton;
    this.secondButton = secondButton;
    this.sixthButton = sixthButton;
    this.thirdButton = thirdButton;
    this.firstPanel = firstPanel;
    this.secondPanel = secondPanel;
    this.thirdPanel = thirdPanel;
  }

  /** Inflates fragment_nudge and returns its binding. */
  public static ColorButtonsBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // When attachToParent is false, the parent only supplies layout params and the root is not
    // added to it; the generic result is cast to ColorButtonsBinding on return.
    return DataBindingUtil.inflate(inflater, R.layout.fragment_nudge, parent, attachToParent);
  }
}
