package app.media.menu

/** The events the media menu's view model (MediaMenuViewModel) takes. */
interface MediaMenuEvent {
    /** The change-organization entry was clicked (ModeUpdateLambda kind 0 opens the organization picker and closes the menu). */
    object ClickChangeOrganization : MediaMenuEvent, ScreenState
}
