package listgroups

/** A group of a grouped list (FeedRenderer case 16): its key and the title its header shows. */
data class ListGroup(val id: String, val title: String)
