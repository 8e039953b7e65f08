package callbacks

/** A callback without arguments (StaffUserDialog's onDismissCallback, run when the dialog is left). */
typealias Callback = () -> Unit
