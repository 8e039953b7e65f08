package app.media.menu

import androidx.paging.PagingData
import app.notifications.NotificationGroup
import com.branelor.media.sytalix.details.models.FormV2UI
import kotlinx.coroutines.flow.Flow

/**
 * The media menu's state: the selected section (its id), the current school, the school's subscription options
 * (its notification groups, paged), a form to open, whether the subscriptions entry is shown and has options, and
 * the one-time flags (open the organization picker, open the settings, close the menu).
 */
data class MediaMenuState(
    val selectedPage: Long? = null,
    val currentSchoolId: Long = 0L,
    val subscriptionOptions: Flow<PagingData<NotificationGroup>>? = null,
    val formToOpen: FormV2UI? = null,
    val showSubscriptions: Boolean = false,
    val hasSubscriptions: Boolean = false,
    val openChangeOrganization: Boolean = false,
    val openSettings: Boolean = false,
    val closeMenu: Boolean = false,
)
