// Stand-in for androidx.hilt.work.HiltWorker (hilt-work, not served by the registry): the marker
// annotation on workers built by assisted injection; no annotation processor runs here.
package androidx.hilt.work

@Target(AnnotationTarget.CLASS)
@Retention(AnnotationRetention.BINARY)
annotation class HiltWorker
