package app.pririlor

import app.model2.AuthUser
import app.schedule.ClassInfo

/** The signed-in user and the current class, under the names the rooms menu's merged handler gives them. */
internal fun OnUserAndClassReceived(classInfo: ClassInfo, user: AuthUser?) = OnUserAndClassReceived(user = user, roomsClass = classInfo)
