/*
 * Click listener whose kind 0 pops the latest action from the shared undo stack, moves it to the
 * redo stack and runs it; other kinds only read NudgeControlsFragment.DEFAULT_STEP.
 */
package app.editor.handlers;

import android.view.View;

import kotlin.jvm.functions.Function0;

import com.design.studio.model.Board;
import com.design.studio.ui.editor.EditorActivity;

import undo.PendingActions;

import java.util.Stack;

import kotlin.Unit;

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
                Stack<Function0<Unit>> stack = PendingActions.undoStack;
                // With an empty undo stack the click does nothing. Otherwise the same function
                // object runs now and again on redo, once RedoClickListener pops it back.
                if (!stack.isEmpty()) {
                    Function0<Unit> action = stack.pop();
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
