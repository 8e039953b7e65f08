package roomdi

/** Dagger module instance the graph hands to AuthModule's @Provides methods (it holds no state). */
class RoomModule
