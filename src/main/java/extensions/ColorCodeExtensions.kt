package extensions

private val COLOR_CODE = Regex("^#([0-9a-fA-F]{3}|[0-9a-fA-F]{4}|[0-9a-fA-F]{6}|[0-9a-fA-F]{8})$")

/** True when this is a color code android.graphics.Color.parseColor accepts ("#RRGGBB" or "#AARRGGBB"). */
fun String?.isValidColorCode(): Boolean =
    this != null && COLOR_CODE.matches(this) && (length == 7 || length == 9)
