package dialogs

/**
 * The dialog that a dialog builder callback configures: the app's alert dialog, to which the
 * builder adds its buttons (see extensions.setPositiveButton and the like).
 */
typealias AlertDialogBuilder = app.dialogs.AlertDialog
