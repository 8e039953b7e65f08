package app.pririlor

/**
 * The events the change-class screen's view model (ChangeRoomClassViewModel) takes: a class selected,
 * the current class or ward changed, the user or the wards list initialized, the badges updated.
 */
interface ChangeRoomClassEvent

/** The same events under the name their classes (SelectClass, UpdateBadges, InitializeWardsList...) give it. */
typealias RoomsMenuAction = ChangeRoomClassEvent
