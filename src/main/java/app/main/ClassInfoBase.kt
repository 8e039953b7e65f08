package app.main

/** A class screen a push notification opens (a message thread, the classwork, an announcement), for a ward or the user. */
sealed class ClassInfoBase {
    abstract val classId: String
    abstract val wardId: String?
}
