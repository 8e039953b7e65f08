package app.model2

data class Subscriptions(
    val mediaSubscription: Subscription,
    val roomsSubscription: Subscription,
    val configSubscription: Subscription,
    val otherSubscriptions: ArrayList<Subscription>
)
