package app.editor.handlers;

import android.view.View;

import bj.a_2;

import com.design.studio.model.Board;
import com.design.studio.ui.editor.EditorActivity;

import history.PendingActions;

import java.util.Stack;

import ri.h_2;

public final class UndoClickListener implements View.OnClickListener {
    public final int kind;

    public UndoClickListener(int kind) {
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0: {
                Board board = EditorActivity.pendingBoard;
                Stack<a_2<h_2>> stack = PendingActions.undoStack;
                // An empty undo stack makes the click a no-op instead of letting pop throw
                // EmptyStackException.
                if (!stack.isEmpty()) {
                    a_2<h_2> action = stack.pop();
                    // The action is pushed to redo before it runs, so redo can later invoke the
                    // same stored action.
                    PendingActions.redoStack.push(action);
                    action.invoke();
                    return;
                }
                return;
            }
            case 1: {
                int step = NudgeControlsFragment.DEFAULT_STEP;
                return;
            }
            default: {
                int step = NudgeControlsFragment.DEFAULT_STEP;
                return;
            }
        }
    }
}
