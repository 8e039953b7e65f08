package app.behavior.models

/**
 * A reward a student can redeem in the current class (a PBIS incentive of type INCENTIVE_REWARD):
 * its cost in points, whether the class balance covers it, its title and icon.
 */
data class RewardDto(
    val pointValue: Int,
    val redeemable: Boolean,
    val title: String,
    val id: String,
    val imageUri: String,
)
