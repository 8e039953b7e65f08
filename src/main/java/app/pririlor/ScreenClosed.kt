package app.pririlor

/** The change-class screen closed after a class was picked: its close flag is cleared (ActionSuspendLambda). */
object ScreenClosed : ChangeRoomClassEvent
