package app.pririlor

import app.model2.AuthUser

internal data class InitializeUser(val user: AuthUser?) : RoomsMenuAction
