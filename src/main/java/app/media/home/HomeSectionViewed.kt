package app.media.home

/** The analytics event of the home section opened (sent as home_section_viewed), for the school [organizationId]. */
data class HomeSectionViewed(val organizationId: Long)
