package app.settings

import app.binding.views.ListScreenBinding
import com.google.android.material.card.MaterialCardView

/** The notification settings screen's push notification groups card (the one whose click opens the groups dialog). */
val ListScreenBinding.cvPushNotificationGroups: MaterialCardView get() = iconView as MaterialCardView
