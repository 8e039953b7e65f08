package app.media.pages

/** What the media pages screen's view model hears: school or section changes and documents to open. */
interface MediaPagesEvent
