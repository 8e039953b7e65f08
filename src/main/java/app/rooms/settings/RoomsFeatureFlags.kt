package app.rooms.settings

import app.flags.localFlags
import app.flags.remoteFlags
import app.state.SettingsStore
import flags.remote.LaunchDarklyFlagsRepository
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class RoomsFeatureFlags(mLocal: SettingsStore, private val mRemote: LaunchDarklyFlagsRepository) {

    val isRoomsMessagesSeenReceiptsEnabled by mRemote.remoteFlags().remoteBoolean("rooms-messages-seen-receipts")
    val isRoomsBehaviorReplyNotesEnabled by mRemote.remoteFlags().remoteBoolean("rooms-behavior-notes-as-messages")
    val isRoomsMaterialsNavEnabled by mRemote.remoteFlags().remoteBoolean("rooms-materials-vue")

    private val roomsChatMaxParticipants by mLocal.localFlags().flag(Int, "chat_max_participants", -1)
    /** The most participants a chat thread may have (chat_max_participants; -1 when the school sets none). */
    val chatMaxParticipants: Int get() = roomsChatMaxParticipants
    val isRoomsFlaggedMessagesEnabled by mLocal.localFlags().localBoolean("flagged_messages")
    val isRoomsBehaviorSectionEnabled by mLocal.localFlags().localBoolean("enabled_behavior")
    var flagEnabled by mLocal.localFlags().localBooleanVar("flag_enabled") // the sign-in turns it off (LambdaDispatcher 26)
    val isRoomsFormsSectionEnabled by mLocal.localFlags().localBoolean("forms_enabled")
    val isBehaviorGlobalPointsEnabled by mLocal.localFlags().localBoolean("behavior_global_points")
    private val isRoomsGlobalMessages by mLocal.localFlags().localBoolean("rooms_global_messages")
    val isRoomsSunsetAssignmentsEnabled by mLocal.localFlags().localBoolean("rooms_sunset_assignments")
    private val isAnnouncementOneWaySMSEnabled by mLocal.localFlags().localBoolean("announcements_one_way_sms")

    val isIBMLoginMethodEnabled by mRemote.remoteFlags().remoteBoolean("mobile-special-ibm-login-button")

    val isNotificationPreferencesEnabled by mRemote.remoteFlags().remoteBoolean("rooms_office_hours")

    /** Whether the notification channel (SMS, e-mail) preferences are offered, and whether announcements go by SMS. */
    fun isChannelPreferenceEnabled(): Boolean = isNotificationPreferencesEnabled

    fun getChannelPreferenceStatus(): Boolean = isAnnouncementOneWaySMSEnabled

    /** The names of the client's flags that are on (the settings FeatureFlagRepository cached in the store). */
    val enabledFlags: Flow<Set<String>> = flow { emit(mLocal.baseUrl.filterValues { it == true }.keys.map { it.toString() }.toSet()) }

    companion object {
        /** The flags last seen on (the sign-in screen records them). */
        var activeFlags: MutableSet<String> = mutableSetOf()
    }
    /** Announcements may be sent by SMS (the announcements settings' SMS card). */
    val smsAnnouncementsEnabled: Boolean get() = isAnnouncementOneWaySMSEnabled
}
