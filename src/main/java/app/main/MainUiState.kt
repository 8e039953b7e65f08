package app.main

/**
 * The main screen's ui state: the item selected in its bottom menu. A new state with the same
 * selected item is not told apart (DispatchingFunction2's last kind, the distinct-until-changed test).
 */
data class MainUiState(val selectedItemId: Int)
