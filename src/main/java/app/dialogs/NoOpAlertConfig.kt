/*
 * AlertDialog configurator that changes nothing, leaving only the bound views.
 */
package app.dialogs

object NoOpAlertConfig: (AlertDialog) -> Unit {
    override fun invoke(alertDialog: AlertDialog) { }
}
