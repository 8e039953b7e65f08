package app.main

import com.branelor.chippewahillsmi.R

/** A screen MainActivity navigates to on its own (a push notification's target, a notification centre tab). */
enum class SectionKind(val destinationId: Int) {
    LOGIN(R.id.loginFragment),
    MESSAGES(R.id.messagesFragment),
    CLASSWORK(R.id.classworkListFragment),
    STREAMS(R.id.streams_fragment),
    MESSAGES_NOTIFICATION_CENTER(R.id.messagesNotificationCenterFragment),
    ANNOUNCEMENTS_NOTIFICATION_CENTER(R.id.announcementNotificationCenterFragment),
}

/** The product a [MainSection] belongs to: the classes (rooms) ones need a signed-in rooms user. */
enum class SectionGroup { ROOMS, MEDIA }
