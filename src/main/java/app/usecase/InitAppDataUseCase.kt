package app.usecase

/**
 * The "init app data" use case MainViewModel runs first at start: loads the district's schools (from the cache,
 * else from the server) so that the home feed and the school picker have them before the first screen shows.
 */
class InitAppDataUseCase(private val getSchools: GetSchoolsUseCase) {
    suspend fun initAppData() {
        getSchools()
    }
}
