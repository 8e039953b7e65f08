package app.media.menu

/** The events the media menu's view model (MediaMenuViewModel) takes. */
interface MediaMenuEvent
