package app.settings

import app.binding.views.ListScreenBinding
import com.google.android.material.card.MaterialCardView
import com.google.android.material.textview.MaterialTextView

// The notification settings screen's views in the shared binding class, as ListScreenBinding.inflate fills it
// (variant 3; the cards in the order of their ids: announcements, messages, missing notifications, push groups
// (PushNotificationGroupsCard.kt), time zone; the group count is descriptionView, tv_group_count).

/** The card telling that the system's notifications are off for the app. */
val ListScreenBinding.cvMissingNotifications: MaterialCardView get() = tertiaryButton as MaterialCardView

/** The user's time zone, on the time zone card. */
val ListScreenBinding.tvTimezone: MaterialTextView get() = progressView as MaterialTextView
