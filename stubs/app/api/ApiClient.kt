// Stands in for com.google.android.gms.common.api.Api.Client (play-services-base, not on the app's classpath):
// a Play services API client; GoogleApiAvailabilityCache (merged into app.helpers.RemoteDataMapper) reads the
// lowest Play services APK version it needs.
package app.api

interface ApiClient {
    fun getMinApkVersion(): Int
}
