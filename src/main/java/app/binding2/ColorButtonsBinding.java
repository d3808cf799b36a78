package app.binding2;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.databinding.ViewDataBinding;

import com.design.studio.view.RoundButton;

public abstract class ColorButtonsBinding extends ViewDataBinding {

  public static final int FLAG_NONE = 0;

  public final RelativeLayout rootLayout;

  public final RoundButton fifthButton;

  public final RoundButton firstButton;

  public final RoundButton fourthButton;

  public final RoundButton secondButton;

  public final RoundButton sixthButton;

  public final RoundButton thirdButton;

  public final RelativeLayout firstContainer;

  public final RelativeLayout secondContainer;

  public final RelativeLayout thirdContainer;

  public ColorButtonsBinding(Object _bindingComponent, View _root,
      RelativeLayout rootLayout, RoundButton fifthButton, RoundButton firstButton,
      RoundButton fourthButton, RoundButton secondButton, RoundButton sixthButton,
      RoundButton thirdButton, RelativeLayout firstContainer, RelativeLayout secondContainer,
      RelativeLayout thirdContainer) {
    super(0, _root, _bindingComponent);
    this.rootLayout = rootLayout;
    this.fifthButton = fifthButton;
    this.firstButton = firstButton;
    this.fourthButton = fourthButton;
    this.secondButton = secondButton;
    this.sixthButton = sixthButton;
    this.thirdButton = thirdButton;
    this.firstContainer = firstContainer;
    this.secondContainer = secondContainer;
    this.thirdContainer = thirdContainer;
  }
}
