package undo

import java.util.Stack

/**
 * The editor's undo history. Each entry is an action that brings back an earlier state; the undo
 * button pops it from [undoStack] onto [redoStack] and runs it, the redo button does the reverse.
 * An action is recorded only when its caller asks for it: a step made while an undo action runs
 * passes false, so undoing does not record new steps.
 */
object PendingActions {

    @JvmField
    val undoStack = Stack<() -> Unit>()

    @JvmField
    val redoStack = Stack<() -> Unit>()

    /** The undo stack under the name some callers use. */
    @JvmField
    val actions = undoStack

    /** The redo stack under the name some callers use. */
    @JvmField
    val extras = redoStack

    /** Records [action] as the newest undo step when [record] is true; a new step clears redo. */
    @JvmStatic
    fun add(record: Boolean, action: () -> Unit) {
        if (!record) return
        undoStack.push(action)
        redoStack.clear()
    }

    @JvmStatic
    fun record(record: Boolean, action: () -> Unit) = add(record, action)

    @JvmStatic
    fun push(record: Boolean, action: () -> Unit) = add(record, action)
}
