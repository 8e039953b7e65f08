package app.usecase

import app.school.SchoolSetupUseCase

/**
 * The "init app data" use case MainViewModel runs first at start and again once a user signed in: loads the
 * district's schools (from the cache, else from the server) so that the home feed and the school picker have
 * them before the first screen shows, and makes the default school the current one ([SchoolSetupUseCase]).
 */
class InitAppDataUseCase(private val getSchools: GetSchoolsUseCase, private val schoolSetup: SchoolSetupUseCase? = null) {
    suspend fun initAppData() {
        if (schoolSetup != null) schoolSetup.initialize() else getSchools()
    }
}
