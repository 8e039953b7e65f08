package app.media.home

import school.FeedSectionType

private suspend fun HomeViewModel.observeFeedEvents() {
    remoteDataMapper.deleteSectionOfType(FeedSectionType.EVENTS)
}
