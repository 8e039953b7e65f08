package app.media.home

import com.branelor.chippewahillsmi.R
import school.FeedSectionType

/**
 * The screen a school section opens (the main tabs' destinations, MainActivity.mainTabDestinations), by the
 * section's kind; null for the kinds that have no screen of their own (social media, unknown, a single v2 form).
 */
fun FeedSectionType.destinationId(): Int? = when (this) {
    FeedSectionType.LIVE_FEED -> R.id.liveFeedFragment
    FeedSectionType.COMBINED_FEED -> R.id.valsaLinFragment
    FeedSectionType.NEWS -> R.id.newsFragment
    FeedSectionType.EVENTS -> R.id.eventsFragment
    FeedSectionType.ATHLETICS -> R.id.athleticsFragment
    FeedSectionType.STAFF -> R.id.staffFragment
    FeedSectionType.DINING -> R.id.diningFragment
    FeedSectionType.NOTIFICATIONS -> R.id.notificationsFragment
    FeedSectionType.DOCUMENTS -> R.id.documentsFragment
    FeedSectionType.SETTINGS -> R.id.settings_nav_graph
    FeedSectionType.PAGES -> R.id.pagesFragment
    FeedSectionType.FORMS -> R.id.formsFragment
    FeedSectionType.FORMS_V2 -> R.id.formsV2Fragment
    FeedSectionType.FORMS_V2_DETAIL, FeedSectionType.SOCIAL_MEDIA, FeedSectionType.UNKNOWN -> null
}
