package app.binding2;

import android.view.LayoutInflater;
import androidx.databinding.DataBindingUtil;
import com.logo.maker.studio.R;
import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;

/** Base binding for a screen with a toolbar and an included content layout. */
public abstract class ScreenToolbarBinding extends ViewDataBinding {

  /** Binding of the included content layout. */
  public final AboutCardsBinding contentLayout;

  public final Toolbar toolbar;

  /** The NO_ID constant. */
  public static final int NO_ID;

  static {
    NO_ID = 0;
  }

  /**
   * The included layout arrives as its own binding rather than a view, so its children are reached
   * through contentLayout.
   */
  public ScreenToolbarBinding(final Object pSScreenToolbar, final View pSRoot,
      final AboutCardsBinding pSContentlayoutById2,
      final Toolbar pSToolbarById2) {
    super(pSScreenToolbar, pSRoot, 0);
    this.contentLayout = pSContentlayoutById2;
    this.toolbar = pSToolbarById2;
  }

  /** Inflates activity_about and returns its binding. */
  public static ScreenToolbarBinding inflate(LayoutInflater inflater) {
    return DataBindingUtil.inflate(inflater, R.layout.activity_about, null, false);
  }
}
