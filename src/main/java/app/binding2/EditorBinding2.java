/*
 * Abstract data binding for the editor screen. It holds final references to the app bar, toolbar,
 * board view, layers list and the panels, cards and image buttons of the layout, all handed in
 * once through the constructor. The only mutable state is the public viewModel field. setViewModel
 * has no body here, so a concrete subclass must supply it.
 */
package app.binding2;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.ViewDataBinding;

import com.design.studio.ui.editor.EditorViewModel;
import com.design.studio.view.BoardView;
import com.design.studio.view.LayersRecyclerView;
import com.google.android.material.appbar.AppBarLayout;

public abstract class EditorBinding2 extends ViewDataBinding {

  /**
   * Public and non-final so that a subclass's setViewModel can keep the model; it holds null until
   * something assigns it.
   */
  public EditorViewModel viewModel;

  public final AppBarLayout appBarLayout;

  public final LinearLayout toolsPanel;

  public final BoardView boardView;

  public final LinearLayout bottomPanel;

  public final AppCompatImageView undoButton;

  public final CardView previewCard;

  public final LinearLayout layersPanel;

  public final AppCompatImageView layersButton;

  public final AppCompatImageView addButton;

  public final View dividerView;

  public final AppCompatImageView deleteButton;

  public final LinearLayout propertiesPanel;

  public final LinearLayout alignPanel;

  public final LinearLayout arrangePanel;

  /**
   * A ConstraintLayout Group, so a visibility change on it applies to every view it references.
   */
  public final Group groupView;

  public final CardView optionsCard;

  public final AppCompatImageView closeButton;

  public final LinearLayout sidePanel;

  public final LayersRecyclerView layersRecyclerView;

  public final LinearLayout bottomToolsPanel;

  public final AppCompatImageView menuButton;

  public final ConstraintLayout canvasLayout;

  public final TextView titleView;

  public final LinearLayout footerPanel;

  public final LinearLayout statusPanel;

  public final Toolbar toolbar;

  public final AppCompatImageView exportButton;

  /**
   * Each argument is stored unchanged in the field of the same name. Several parameters share a
   * type, so a caller that swaps two of them still compiles but wires the wrong view.
   */
  public EditorBinding2(Object bindingComponent, View root, AppBarLayout appBarLayout,
      LinearLayout toolsPanel, BoardView boardView, LinearLayout bottomPanel,
      AppCompatImageView undoButton, CardView previewCard, LinearLayout layersPanel,
      AppCompatImageView layersButton, AppCompatImageView addButton, View dividerView,
      AppCompatImageView deleteButton, LinearLayout propertiesPanel, LinearLayout alignPanel,
      LinearLayout arrangePanel, Group groupView, CardView optionsCard,
      AppCompatImageView closeButton, LinearLayout sidePanel, LayersRecyclerView layersRecyclerView,
      LinearLayout bottomToolsPanel, AppCompatImageView menuButton, ConstraintLayout canvasLayout,
      TextView titleView, LinearLayout footerPanel, LinearLayout statusPanel, Toolbar toolbar,
      AppCompatImageView exportButton) {
    // The 1 is the number of observable local fields that ViewDataBinding sets aside for this
    // binding.
    super(bindingComponent, root, 1);
    this.appBarLayout = appBarLayout;
    this.toolsPanel = toolsPanel;
    this.boardView = boardView;
    this.bottomPanel = bottomPanel;
    this.undoButton = undoButton;
    this.previewCard = previewCard;
    this.layersPanel = layersPanel;
    this.layersButton = layersButton;
    this.addButton = addButton;
    this.dividerView = dividerView;
    this.deleteButton = deleteButton;
    this.propertiesPanel = propertiesPanel;
    this.alignPanel = alignPanel;
    this.arrangePanel = arrangePanel;
    this.groupView = groupView;
    this.optionsCard = optionsCard;
    this.closeButton = closeButton;
    this.sidePanel = sidePanel;
    this.layersRecyclerView = layersRecyclerView;
    this.bottomToolsPanel = bottomToolsPanel;
    this.menuButton = menuButton;
    this.canvasLayout = canvasLayout;
    this.titleView = titleView;
    this.footerPanel = footerPanel;
    this.statusPanel = statusPanel;
    this.toolbar = toolbar;
    this.exportButton = exportButton;
  }

  public abstract void setViewModel(EditorViewModel editorViewModel);
}
