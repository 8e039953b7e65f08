package app.ui.helpers

/** What NotificationCardView.setOnBarTouchListener may be given (no caller passes one; the card handles swipes itself). */
interface BarTouchListener
