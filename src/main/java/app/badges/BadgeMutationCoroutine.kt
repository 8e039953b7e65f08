/*
 * Runs one reset-badge-count mutation through the manager's repository. Any Exception it raises is
 * logged rather than rethrown.
 */
package app.badges

import timber.log.Timber

class BadgeMutationCoroutine(
    private val manager: BadgeSubscriptionManager,
    private val classId: String,
    private val badgeType: String,
) {
    suspend operator fun invoke() {
        try {
            manager.badgeRepository.sendBadgeMutation(
                classId,
                badgeType,
            )
        } catch (e: Exception) {
            Timber.e("Error Occurred", e)
        }
    }
}
