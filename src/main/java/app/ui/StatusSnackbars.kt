package app.ui

import android.view.View

/** The status snackbar over [holderView] (ChatListLambda's call form): [resId]'s message; [useFloating] keeps its own style. */
fun showStatusSnackbarWithAction(holderView: View, resId: Int, useFloating: Boolean) =
    holderView.showStatusSnackbarWithAction(messageRes = resId)
