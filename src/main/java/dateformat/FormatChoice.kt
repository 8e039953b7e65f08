package dateformat

/**
 * The base of the app's date and time format choices: [TimeFormat] (12 or 24 hours), [FallbackTimeFormat] and the
 * regions' [DateTimeFormat]s (the release build filed them under one shared base class; [marker] is the int its
 * subclasses pass to it).
 */
abstract class FormatChoice(@Suppress("UNUSED_PARAMETER") marker: Int = 0)
