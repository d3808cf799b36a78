package undo

import java.util.Stack

/**
 * The editor's undo history. Each entry is an action that brings back an earlier state; the undo
 * button moves it from [undoStack] onto [redoStack] and runs it, the redo button does the reverse.
 * A step made by the user is recorded with true. An action records its own inverse with false as
 * it runs: the inverse takes the action's place on the stack the click moved it to, so the other
 * button brings back the state the action left.
 */
object PendingActions {

    @JvmField
    val undoStack: Stack<() -> Unit> = History()

    @JvmField
    val redoStack: Stack<() -> Unit> = History()

    /** The undo stack under the name some callers use. */
    @JvmField
    val actions = undoStack

    /** The redo stack under the name some callers use. */
    @JvmField
    val extras = redoStack

    /** The action an undo or redo click moved last, with the stack it was moved onto. */
    private var moved: Pair<Stack<() -> Unit>, () -> Unit>? = null

    /**
     * With [record] true, [action] is a new step: it becomes the newest undo step and clears redo.
     * With false, it is the inverse of the undo or redo step now running and replaces that step;
     * outside an undo or redo it is dropped.
     */
    @JvmStatic
    fun add(record: Boolean, action: () -> Unit) {
        if (record) {
            undoStack.addElement(action)
            redoStack.clear()
            moved = null
            return
        }
        val (stack, step) = moved ?: return
        moved = null
        if (stack.isNotEmpty() && stack.peek() === step) {
            stack[stack.size - 1] = action
        }
    }

    @JvmStatic
    fun record(record: Boolean, action: () -> Unit) = add(record, action)

    @JvmStatic
    fun push(record: Boolean, action: () -> Unit) = add(record, action)

    /** The undo and redo clicks push the step they are about to run; that push is remembered. */
    private class History : Stack<() -> Unit>() {
        override fun push(item: () -> Unit): () -> Unit {
            moved = this to item
            return super.push(item)
        }
    }
}
