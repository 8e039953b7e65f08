package app.model2

/**
 * otherSubscriptions is a mutable ArrayList, so changing it after construction changes this
 * instance's equality and hash.
 */
data class Subscriptions(
    val mediaSubscription: Subscription,
    val roomsSubscription: Subscription,
    val configSubscription: Subscription,
    val otherSubscriptions: ArrayList<Subscription>
) {
    /** No product subscribed (media, rooms and config disabled), with [otherSubscriptions] only: the session's reset value. */
    constructor(otherSubscriptions: List<Subscription>) : this(
        Subscription(false, emptyMap<Any, Any>()), Subscription(false, emptyMap<Any, Any>()), Subscription(false, emptyMap<Any, Any>()), ArrayList(otherSubscriptions)
    )
}
