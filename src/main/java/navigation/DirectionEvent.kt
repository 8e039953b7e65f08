package navigation

import androidx.navigation.NavDirections

/**
 * A navigation request a [app.ui.NavigationViewModel] hands to its screen: go to [direction], or, for
 * [NavigationDismiss], close the screen (dismiss the dialog / pop the back stack).
 */
open class DirectionEvent(val direction: NavDirections?) {

    /** Close the current screen instead of navigating. */
    object NavigationDismiss : DirectionEvent(null)
}
