/*
 * Passes the mins value to setDefaultSchoolId.saveDefaultSchoolId from a MainViewModel extension.
 */
package app.settings

suspend fun MainViewModel.delayedCoroutine(mins: Long) {
    setDefaultSchoolId.saveDefaultSchoolId(mins)
}
