package app.util

/** A screen's refresh flags (the athletics list's: first loading, then whether the calendar selection was cleared). */
typealias BundleEntry = Pair<Boolean, Boolean>
