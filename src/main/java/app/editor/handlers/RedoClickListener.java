/*
 * Click listener whose kind 0 replays the most recently undone action from the shared
 * PendingActions stacks; kinds 1, 2 and any other value only read a static constant into a local.
 */
package app.editor.handlers;

import android.view.View;

import kotlin.jvm.functions.Function0;

import com.design.studio.model.Board;
import com.design.studio.ui.editor.EditorActivity;
import com.design.studio.view.ScalerView;

import undo.PendingActions;

import java.util.Stack;

import kotlin.Unit;

public final class RedoClickListener implements View.OnClickListener {
    /**
     * 0 is redo; 1, 2 and any other value only read constants.
     */
    public final int kind;

    public RedoClickListener(int kind) {
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0: {
                Board board = EditorActivity.pendingBoard;
                Stack<Function0<Unit>> stack = PendingActions.redoStack;
                // The action moves to the undo stack before it runs. Example: a redo stack of [a,
                // b] with b on top pops b, the undo stack gains b, then b runs. An empty redo
                // stack makes the click do nothing.
                if (!stack.isEmpty()) {
                    Function0<Unit> action = stack.pop();
                    PendingActions.undoStack.push(action);
                    action.invoke();
                    return;
                }
                return;
            }
            case 1: {
                int step = NudgeControlsFragment.DEFAULT_STEP;
                return;
            }
            case 2: {
                int step = NudgeControlsFragment.DEFAULT_STEP;
                return;
            }
            default: {
                int value = ScalerView.defaultValue;
                return;
            }
        }
    }
}
