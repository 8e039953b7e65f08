package util

/**
 * Index tests of the socket listeners (SocketListener2's welcome: which subscription commands it sends then; a query
 * socket has sent its first one already when it opened).
 */
object IndexPredicates {
    /** The first index. */
    fun matches(index: Int): Boolean = index == 0
}
