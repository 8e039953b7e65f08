package app.util

/** Null-safe Boolean helpers for the Java callers. */
object BooleanUtils {

    /** True only when the value is non-null and true. */
    @JvmStatic
    fun isTrue(value: Boolean?): Boolean = value == true

    /** The value, or false when it is null. */
    @JvmStatic
    fun orFalse(value: Boolean?): Boolean = value ?: false

    /** The signed-in-or-pending-terms flag, or false when there is no user. */
    @JvmStatic
    fun orFalseOrPending(value: Boolean?): Boolean = value ?: false
}
