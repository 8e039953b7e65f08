package permissions

/**
 * A feature's settings as the school gives them (FeedRenderer case 14): who may use it, its limit and its three
 * options.
 */
data class FeatureSettings(
    val availability: FeatureAvailability,
    val limit: Int,
    val firstOption: Boolean,
    val secondOption: Boolean,
    val thirdOption: Boolean,
)

/** Whether the feature is on for primary users (parents, staff) and for students. */
data class FeatureAvailability(val primaryUserEnabled: Boolean, val studentEnabled: Boolean)

/** The signed-in user as the feature settings look at them: their role and whether they are the primary user. */
data class UserProfile(val role: String, val primaryUser: Boolean) {
    fun isPrimaryUser(): Boolean = primaryUser
}
