package modules

/** Dagger module instance the graph hands to AuthModule's @Provides methods (they hold no state). */
class NetworkModule
