package app.media.menu

// Kinds of the media menu's events and state, as its event flow is filtered by type (SuspendDispatch cases 25-29)

/** The forms entries of the menu changed. */
interface FormsEvent

/** The menu's screen state was handed on. */
interface ScreenState

/** The current school changed. */
data class CurrentSchoolChanged(val school: school.School) : MediaMenuEvent

/** The current section changed. */
data class ChangeCurrentSection(val section: school.Section) : MediaMenuEvent

/** A section was selected in the menu. */
interface SelectSection

/** The last kind of event the menu's event flow is filtered by (PageStateCollector kind 7, SuspendDispatcher case 0). */
interface Session

/** The menu's screen acted on the one-time flags (FormV2StateCollector); ModeUpdateLambda kind 1 clears them. */
object ScreenEvent : MediaMenuEvent
