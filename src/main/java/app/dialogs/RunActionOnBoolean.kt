/*
 * Adapts a no-argument action to a Boolean callback, running it for any value.
 */
package app.dialogs

class RunActionOnBoolean(val action: () -> Unit) : (Boolean) -> Unit {

    override fun invoke(value: Boolean) {
        action()
    }
}
