/*
 * Boolean callback that ignores its argument, for handlers that need no action.
 */
package app.dialogs

object IgnoreBooleanA: (Boolean) -> Unit {
    override fun invoke(ignore: Boolean) { }
}
