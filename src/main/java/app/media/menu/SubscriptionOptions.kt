package app.media.menu

/** The kind of the media menu's subscriptions events (InitializeSubscriptions), as its event flow is filtered by type. */
interface SubscriptionOptions
