/*
 * Links a frame to its caller's frame, null at the top.
 */
package coroutines

public interface CallerFrame {

    public val callerFrame: CallerFrame?
}
