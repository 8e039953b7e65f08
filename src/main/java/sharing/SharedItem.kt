package sharing

/** Something the user chose to open outside the app (FeedRenderer case 8): where it is ([source]) and its title. */
data class SharedItem(val source: SharedSource, val label: String)

/** The address of a [SharedItem]. */
data class SharedSource(val value: String)
