package app.deviceapi

import app.sync5.SyncRepository
import kotlinx.coroutines.flow.FlowCollector

/**
 * The request for this device's notification registration (the settings screen's notification device, as a suspend
 * block for app.schoolprefs.LambdaFlow): emits the notification device repository's device, a DataResult.
 */
class DeviceRequest(private val repository: SyncRepository) : suspend (FlowCollector<Any?>) -> Unit {
    override suspend fun invoke(collector: FlowCollector<Any?>) {
        collector.emit(repository.clearLocal())
    }
}
