package settingsoptions

/** One choice of a settings list (FeedRenderer case 9 saves its code): its code and the name shown. */
data class SettingOption(val code: String, val name: String)
