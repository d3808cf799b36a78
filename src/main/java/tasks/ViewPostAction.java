package tasks;

import com.design.studio.model.Board;
import com.design.studio.view.BoardView;

/**
 * A view update posted with View.post so that it runs after layout. The kind selects the update:
 * 2 applies a board to a BoardView (target) once the view has been laid out.
 */
public final class ViewPostAction implements Runnable {
    public final Object target;
    public final int kind;
    public final Object argument;

    public ViewPostAction(Object target, int kind, Object argument) {
        this.target = target;
        this.kind = kind;
        this.argument = argument;
    }

    @Override
    public void run() {
        switch (kind) {
            case 2:
                ((BoardView) target).setBoard((Board) argument);
                break;
            default:
                throw new IllegalArgumentException("Unknown post action " + kind);
        }
    }
}
