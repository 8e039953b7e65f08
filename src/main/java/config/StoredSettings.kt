package config

/**
 * The settings the app keeps on the device, as their store hands them on (app.flow.FlowCollectorBridge, case 1):
 * none until they were first fetched, which the collector then asks for through a [support.RefreshCoordinator].
 */
class StoredSettings
