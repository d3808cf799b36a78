/*
 * Abstract data binding for one board item, holding a card, an icon view and an action button that
 * are fixed at construction; setBoard has no body here and is left to a concrete subclass, and
 * board is a public field it can fill.
 */
package app.binding2;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

import com.design.studio.model.Board;

public abstract class BoardItemBinding extends ViewDataBinding {

  public final CardView cardView;

  public final AppCompatImageView iconView;

  public final AppCompatImageView actionButton;

  public Board board;

  public BoardItemBinding(Object bindingComponent, View root, CardView cardView,
      AppCompatImageView iconView, AppCompatImageView actionButton) {
    // The 0 tells ViewDataBinding that this binding observes no fields of its own.
    super(bindingComponent, root, 0);
    this.cardView = cardView;
    this.iconView = iconView;
    this.actionButton = actionButton;
  }

  public abstract void setBoard(Board board);
}
