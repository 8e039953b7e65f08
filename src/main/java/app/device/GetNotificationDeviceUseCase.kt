package app.device

import app.sync5.SyncRepository

/**
 * This device's notification registration (the settings screen's notification groups read it): the notification
 * device repository, whose remote source ([api]) the screen asks for the device.
 */
class GetNotificationDeviceUseCase(val repository: SyncRepository)

/** The notification device repository's remote source, under the name the settings screen reads. */
val SyncRepository.api get() = remote
