/*
 * Runs RoomsFormsLaunchLambda under repeatOnLifecycle(STARTED). Load-state collection restarts
 * each time the fragment starts and is cancelled when it stops.
 */
package app.forms4

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import sectionbinding.FormsSectionBinding as ListItemBinding
import com.branelor.forms.ui.RoomsFormsFragment

class FormsStartedLambda(
    private val binding: ListItemBinding,
    private val fragment: RoomsFormsFragment
) {
    suspend operator fun invoke() {
        fragment.repeatOnLifecycle(Lifecycle.State.STARTED) {
            RoomsFormsLaunchLambda(binding, fragment).invoke()
        }
    }
}
