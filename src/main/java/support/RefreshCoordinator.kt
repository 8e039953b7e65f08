package support

import kotlinx.coroutines.sync.Mutex
import sync.Refresher

/**
 * Runs the refresh of stored settings one at a time (app.flow.FlowCollectorBridge, case 1): a collector that finds
 * no stored settings refreshes them while holding [lock], unless its coroutine already holds it.
 */
class RefreshCoordinator(val lock: Mutex, val refresher: Refresher)
