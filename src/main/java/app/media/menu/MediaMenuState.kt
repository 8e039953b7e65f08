package app.media.menu

import androidx.paging.PagingData
import app.notifications.NotificationGroup
import com.branelor.media.sytalix.details.models.FormV2UI
import kotlinx.coroutines.flow.Flow

/**
 * The media menu's state: the selected section (its id), the current school, the school's subscription options
 * (its notification groups, paged), a form to open, whether the subscriptions entry is shown and has options, and
 * the one-time flags (close the menu, open the settings, open the organization picker). The fields are in the order
 * of the release build's copy calls (ModeUpdateLambda: a change-organization click sets closeMenu and
 * openChangeOrganization, a settings click closeMenu and openSettings, the screen's ack clears them and formToOpen);
 * the Java callers read them as fields.
 */
data class MediaMenuState(
    @JvmField val selectedPage: Long? = null,
    @JvmField val currentSchoolId: Long = 0L,
    @JvmField val subscriptionOptions: Flow<PagingData<NotificationGroup>>? = null,
    @JvmField val formToOpen: FormV2UI? = null,
    @JvmField val closeMenu: Boolean = false,
    @JvmField val openSettings: Boolean = false,
    @JvmField val showSubscriptions: Boolean = false,
    @JvmField val hasSubscriptions: Boolean = false,
    @JvmField val openChangeOrganization: Boolean = false,
) {
    companion object {
        /** copy with defaults as the compiled Java calls it: bit i of [mask] set keeps field i of [state]. */
        @JvmStatic
        fun copy(
            state: MediaMenuState, selectedPage: Long?, currentSchoolId: Long, subscriptionOptions: Flow<PagingData<NotificationGroup>>?,
            formToOpen: FormV2UI?, closeMenu: Boolean, openSettings: Boolean, showSubscriptions: Boolean, hasSubscriptions: Boolean,
            openChangeOrganization: Boolean, mask: Int
        ): MediaMenuState {
            fun keep(bit: Int) = mask and (1 shl bit) != 0
            return MediaMenuState(
                if (keep(0)) state.selectedPage else selectedPage,
                if (keep(1)) state.currentSchoolId else currentSchoolId,
                if (keep(2)) state.subscriptionOptions else subscriptionOptions,
                if (keep(3)) state.formToOpen else formToOpen,
                if (keep(4)) state.closeMenu else closeMenu,
                if (keep(5)) state.openSettings else openSettings,
                if (keep(6)) state.showSubscriptions else showSubscriptions,
                if (keep(7)) state.hasSubscriptions else hasSubscriptions,
                if (keep(8)) state.openChangeOrganization else openChangeOrganization,
            )
        }
    }
}
