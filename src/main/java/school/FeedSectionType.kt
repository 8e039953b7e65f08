package school

/**
 * The kind of a school's home-feed section (what screen it opens); the remote section kinds
 * (RemoteSectionType) plus the app's own combined feed and forms v2 kinds.
 */
enum class FeedSectionType {
    LIVE_FEED,
    COMBINED_FEED,
    NEWS,
    EVENTS,
    ATHLETICS,
    STAFF,
    DINING,
    NOTIFICATIONS,
    DOCUMENTS,
    SETTINGS,
    PAGES,
    FORMS,
    FORMS_V2,
    FORMS_V2_DETAIL,
    SOCIAL_MEDIA,
    UNKNOWN,
}
