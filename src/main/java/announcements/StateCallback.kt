package announcements

/** Told when the announcement sheet is closed (false: cancelled by the user). */
fun interface StateCallback {
    fun onCallBack(state: Boolean)
}
