package session

/**
 * What the forms use cases (app.schools.remote.SchoolRemoteSource, one per mode) reach the forms API through: the
 * remote data mapper (app.helpers.RemoteDataMapper) that calls it and maps its answers.
 */
class Session(val remoteDataMapper: Any)
