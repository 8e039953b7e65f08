package injection

import com.branelor.app.application.fcm.BlackHatFirebaseMessagingService

/**
 * Hilt's generated injector of the push notification service (BlackHatFirebaseMessagingService_GeneratedInjector):
 * the service component (app.di.ScopedModule) implements it. The service takes its members from the
 * singleton component itself in onCreate, so injecting does nothing more.
 */
interface MessagingServiceInjector {
    fun injectBlackHatFirebaseMessagingService(service: BlackHatFirebaseMessagingService) {}
}
