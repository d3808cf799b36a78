package app.binding2;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.databinding.DataBindingUtil;
import com.logo.maker.studio.R;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.SeekBar;

import androidx.databinding.ViewDataBinding;

/** Base binding for a layout holding a seek bar. */
public abstract class SeekBarLayoutBinding extends ViewDataBinding {

  /** Root layout. */
  public final LinearLayout seekbarContainer;

  /** seekbarView. */
  public final SeekBar seekBar;

  /** The NO_ID constant. */
  public static final int NO_ID;

  static {
    NO_ID = 0;
  }

  /**
   * Holds the root container and its seek bar exactly as subclasses pass them, with no null check
   * here.
   */
  public SeekBarLayoutBinding(final Object pSSeekBarLayout, final View pSRoot,
      final LinearLayout pSLinearlayoutById2, final SeekBar pSSeekbarById2) {
    super(pSSeekBarLayout, pSRoot, 0);
    this.seekbarContainer = pSLinearlayoutById2;
    this.seekBar = pSSeekbarById2;
  }

  /** Inflates fragment_opacity into parent (attached when attachToParent) and returns its binding. */
  public static SeekBarLayoutBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    return DataBindingUtil.inflate(inflater, R.layout.fragment_opacity, parent, attachToParent);
  }
}
