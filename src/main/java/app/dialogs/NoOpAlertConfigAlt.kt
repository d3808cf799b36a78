/*
 * AlertDialog configurator that changes nothing, leaving only the bound views.
 */
package app.dialogs

object NoOpAlertConfigAlt: (AlertDialog) -> Unit {
    override fun invoke(alertDialog: AlertDialog) { }
}
