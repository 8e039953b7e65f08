package app.main

/** A one-shot effect for the screens MainActivity hosts (the selected organization changed: refresh). */
object ViewEffect
