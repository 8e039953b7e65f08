package app.media.home

import app.utils.StringUtils
import app.coroutines.Success
import app.serialization.isSuccess
import app.home3.ValsaLinItem
import app.home3.DiningMenu
import app.home3.Event
import app.home3.FeedMeta

suspend fun HomeViewModel.loadHomeContent() {
    val result = getHomeUseCase.loadHomeData()
    if (result.isSuccess) {
        homeContent.value = (result as Success).data.let { homeFeed ->
                val currentLocale = getCurrentLocaleUseCase.getCurrentLocale()
                HomeFeed(
                    valsaLin = homeFeed.valsaLin.map {
                        ValsaLinItem(
                            id = it.id,
                            eyebrow = it.eyebrow,
                            authorAvatar = it.authorAvatar,
                            link = it.link,
                            galleryImages = it.galleryImages,
                            source = it.source,
                            timeAgo = it.timeAgo,
                            status = it.status,
                            content = it.content,
                            title = it.title,
                            snippet = it.snippet,
                            coverImage = it.coverImage,
                            author = it.author
                        )
                    },
                    events = homeFeed.events.map {
                        Event(
                            id = it.id,
                            allDay = it.isAllDay,
                            monthStart = it.startDateTime?.let { startDateTime ->
                                StringUtils.formatDate(
                                    startDateTime,
                                    "MMM d",
                                    currentLocale.code
                                )
                            }.orEmpty(),
                            title = it.title,
                            monthEnd = it.endDateTime?.let { endDateTime ->
                                StringUtils.formatDate(
                                    endDateTime,
                                    "MMM d",
                                    currentLocale.code
                                )
                            }.orEmpty(),
                            time = "${it.startDateTime?.let { startDateTime ->
                                StringUtils.formatDate(
                                    startDateTime,
                                    "h:mm a",
                                    currentLocale.code
                                )
                            }} - ${it.endDateTime?.let { endDateTime ->
                                StringUtils.formatDate(
                                    endDateTime,
                                    "h:mm a",
                                    currentLocale.code
                                )
                            }}",
                            customSectionId = it.customSectionId,
                            venue = it.venue
                        )
                    },
                    diningMenus = homeFeed.diningMenus.map {
                        DiningMenu(
                            breakfast = it.breakfast,
                            lunch = it.lunch,
                            dinner = it.dinner
                        )
                    },
                    meta = FeedMeta(
                        logoUrl = homeFeed.meta.logoUrl
                    )
                )
            }
    }
}
