/*
 * Abstract data-binding base that holds a board view, its container and a click view, plus a
 * mutable board field that subclasses set through setBoard.
 */
package app.binding2;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.databinding.ViewDataBinding;

import com.design.studio.model.Board;
import com.design.studio.view.BoardView;

public abstract class BoardBaseBinding extends ViewDataBinding {
    public Board board;
    public final View clickView;
    public final RelativeLayout boardContainer;
    public final BoardView boardView;

    public abstract void setBoard(Board board);

    public BoardBaseBinding(Object _bindingComponent, View _root, BoardView boardView, View boardBackground, RelativeLayout boardContainer) {
        super(_bindingComponent, _root, 0);
        this.boardView = boardView;
        // The view passed in as boardBackground is exposed under the name clickView.
        this.clickView = boardBackground;
        this.boardContainer = boardContainer;
    }
}
