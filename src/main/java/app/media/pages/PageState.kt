package app.media.pages

/** What the media pages screen shows: the pages of the section, or a single linked page. */
interface PageState
