package permission

/**
 * A permission request waiting for the user's answer (RecordAudioMessageFragment's microphone): [listener] is
 * what runs once it is granted; it is let go as soon as the permission is there.
 */
class PermissionLauncher(var listener: (() -> Unit)? = null)
