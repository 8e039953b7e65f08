package app.media.home

import school.FeedSectionType

/** "See all" of the home's events strip: the events section opens. */
suspend fun HomeViewModel.observeFeedEvents() {
    setCurrentSection(FeedSectionType.EVENTS)
}
