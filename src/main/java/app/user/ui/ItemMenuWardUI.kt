/*
 * Holds one user entry for a selectable menu, with its selection state.
 */
package app.user.ui

data class ItemMenuWardUI(
    val userId: String,
    val firstName: String,
    val initials: String,
    val email: String,
    val avatarUrl: String,
    val isSelected: Boolean
)
