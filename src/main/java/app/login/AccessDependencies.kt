/*
 * Bundles the userId and the collaborators that LoginAccessResolver uses into one value built by
 * its constructor. The resolver and the tasks it starts, LoadWardClassesTask and
 * InitUserSessionTask, all reach these collaborators through this single reference.
 */
package app.login

import analytics2.AnalyticsTracker
import app.auth.GetAuthUserUseCase
import app.classes.ClassesViewModel
import app.layout.ConfigHolder
import device.RecordDeviceUseCase
import app.rooms.settings.RoomsFeatureFlags
import app.locale.GetSubscriptionsUseCase
import app.locale.GetTimeZonesUseCase
import app.model.ViewModelLazy
import app.ward.SetCurrentWardUseCase as OwnerSource
import app.cache.CookieRefreshCache
import session.ScopeHolder
import app.session2.BrandRepository
import app.session2.SessionHelper
import app.ward.WardSelectionUseCase

/**
 * Every field is a public val fixed at construction. getRoomsUserUseCase and
 * initRoomsFeatureFlagsUseCase share the ConfigHolder type, so they may be one instance or two.
 * userId is the id that a student's clientId must equal.
 */
class AccessDependencies(
    val userId: Int,
    val getAuthUserUseCase: GetAuthUserUseCase,
    val getRoomsUserUseCase: ConfigHolder,
    val getGuardianWardsListUseCase: CookieRefreshCache,
    val classesRepository: ClassesViewModel,
    val getCurrentWardUseCase: WardSelectionUseCase,
    val setCurrentWardUseCase: OwnerSource,
    val logoutAndClearDataUseCase: ScopeHolder,
    val saveUserTimeZoneUseCase: SessionHelper,
    val initNotificationsPreferencesUseCase: GetTimeZonesUseCase,
    val analytics: AnalyticsTracker,
    val flagManager: RoomsFeatureFlags,
    val loadDNSUrlsUseCase: BrandRepository,
    val recordDeviceUseCase: RecordDeviceUseCase,
    val getMobileSettingsUseCase: GetSubscriptionsUseCase,
    val initRoomsFeatureFlagsUseCase: ConfigHolder,
    val setUserLoggedInUseCase: ViewModelLazy
)
