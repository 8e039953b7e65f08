package app.media.menu

// Kinds of the media menu's events and state, as its event flow is filtered by type (SuspendDispatch cases 25-29)

/** The forms entries of the menu changed. */
interface FormsEvent

/** The menu's screen state was handed on. */
interface ScreenState

/** The current school changed. */
interface CurrentSchoolChanged

/** The current section changed. */
interface ChangeCurrentSection

/** A section was selected in the menu. */
interface SelectSection
