package util

/** Small arithmetic and string helpers shared by the paging sources and generated toString()s. */
object HashUtil {

    /** The key next to [key] by [delta] (page + 1, page - 1). */
    @JvmStatic
    fun offset(delta: Int, key: Int?): Int? = key?.plus(delta)

    /** [builder] + [value] + [suffix], as a String. */
    @JvmStatic
    fun appendAndBuild(builder: StringBuilder, value: Any?, suffix: String): String {
        builder.append(value)
        builder.append(suffix)
        return builder.toString()
    }
}
