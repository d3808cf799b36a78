/*
 * Boolean callback that ignores its argument; one stateless instance serves every caller.
 */
package app.dialogs

object IgnoreBooleanD: (Boolean) -> Unit {
    override fun invoke(ignore: Boolean) { }
}
