/*
 * Runs the locale-state collection only while the fragment is at least STARTED, cancelling it on
 * stop and starting it again on each restart.
 */
package app.athletics2

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import app.binding.views.ScreenBinding
import com.branelor.media.athletics.ui.AthleticsFragment

suspend fun AthleticsLifecycleCollector(fragment: AthleticsFragment, binding: ScreenBinding) : Unit {
    fragment.repeatOnLifecycle(Lifecycle.State.STARTED, { AthleticsStateCollector(fragment, binding) })
}
