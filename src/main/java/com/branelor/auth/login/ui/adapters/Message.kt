package com.branelor.auth.login.ui.adapters

/** A message the sign-in screen shows to the user: its text, and how long it stays (a Toast/Snackbar length or milliseconds). */
data class Message(
    val desc: String,
    val remainMillis: Long = 0L,
)
