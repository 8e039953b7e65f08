package classwork

/** What the classwork list shows (FeedRenderer case 19 reads the number of posts for its chip). */
data class ClassworkState(val postCount: Int)
