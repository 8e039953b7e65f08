/*
 * Loads the home feed through the use case and maps the data model into the UI model published on
 * homeContent. Only a successful result changes homeContent; any other result leaves the previous
 * value in place. Each list is mapped element by element in its original order, and event dates
 * and times are formatted with the current locale's code.
 */
package app.media.home

import app.utils.StringUtils
import app.core.base.DataResultSuccess as Success
import app.serialization.isSuccess
import app.home3.HomeValsaLinUI as ValsaLinItem
import app.home3.HomeDiningMenuUI as DiningMenu
import app.home3.HomeEventUI as Event
import app.home3.HomeMetaUI as FeedMeta
import app.home3.HomeFeedUI as HomeFeed
import app.home.HomeFeed as HomeFeedData

/**
 * Suspends while the data loads, then writes homeContent once with the whole mapped feed rather
 * than field by field.
 */
suspend fun HomeViewModel.loadHomeContent() {
    val result = getHomeUseCase.loadHomeData()
    if (result.isSuccess()) {
        // Precondition: a successful result carries a HomeFeedData payload, which is read through
        // a cast.
        homeContent.value = ((result as Success<*>).data as HomeFeedData).let { homeFeed ->
                val currentLocale = getCurrentLocaleUseCase.getCurrentLocale()
                HomeFeed(
                    valsaLin = homeFeed.valsaLin.map {
                        // Each valsaLin entry is copied field for field, with no value changed.
                        ValsaLinItem(
                            id = it.id,
                            contentText = it.contentText,
                            authorAvatar = it.authorAvatar,
                            link = it.link,
                            galleryImages = it.galleryImages,
                            source = it.source,
                            timeAgo = it.timeAgo,
                            status = it.status,
                            content = it.content,
                            title = it.title,
                            imageLarge = it.imageLarge,
                            coverImage = it.coverImage,
                            author = it.author
                        )
                    },
                    events = homeFeed.events.map {
                        // startDate and endDate use the pattern "MMM d" and become empty strings
                        // when the source date is null. timeInterval is the start and end, each
                        // formatted with "h:mm a", joined by " - ". customSectionId and venue are
                        // copied unchanged.
                        Event(
                            id = it.id,
                            allDay = it.allDay,
                            startDate = it.startDateTime?.let { startDateTime ->
                                StringUtils.formatDate(
                                    startDateTime,
                                    "MMM d",
                                    currentLocale.code
                                )
                            }.orEmpty(),
                            title = it.title,
                            endDate = it.endDateTime?.let { endDateTime ->
                                StringUtils.formatDate(
                                    endDateTime,
                                    "MMM d",
                                    currentLocale.code
                                )
                            }.orEmpty(),
                            timeInterval = "${it.startDateTime?.let { startDateTime ->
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
                        // Dining menus keep breakfast, lunch and dinner as given, and meta keeps
                        // only logoUrl from the source meta.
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
