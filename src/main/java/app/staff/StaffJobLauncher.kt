/*
 * Collects the staff view model's currentLocale flow with a kind-0 StaffUiEventCollector, which
 * sets the fragment's ivGoogleAttribution visibility from each value.
 */
package app.staff

import com.branelor.media.staff.ui.StaffFragment

class StaffJobLauncher(private val fragment: StaffFragment) {


    suspend fun launch() {
        val collector = StaffUiEventCollector(0, fragment)

        with(fragment) {
            getStaffViewModel().currentLocale
                .collect(collector)
        }
    }
}
