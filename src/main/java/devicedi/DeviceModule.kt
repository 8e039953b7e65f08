package devicedi

/** Dagger module instance the graph hands to AuthModule's @Provides methods (it holds no state). */
class DeviceModule
