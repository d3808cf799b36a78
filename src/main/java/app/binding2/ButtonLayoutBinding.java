package app.binding2;

import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.ViewDataBinding;

public abstract class ButtonLayoutBinding extends ViewDataBinding {

  public final AppCompatButton actionButton;

  public final LinearLayout buttonContainer;

  /**
   * Stores the button and its container as given; nothing is bound here.
   */
  public ButtonLayoutBinding(Object bindingComponent, View root, AppCompatButton actionButton,
      LinearLayout buttonContainer) {
    super(0, root, bindingComponent);
    this.actionButton = actionButton;
    this.buttonContainer = buttonContainer;
  }
}
