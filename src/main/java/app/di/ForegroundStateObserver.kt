/*
 * Tracks whether the observed lifecycle owner is stopped. ON_STOP sets the flag, ON_START clears
 * it, and all other events leave it unchanged.
 */
package app.di

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner

class ForegroundStateObserver : LifecycleEventObserver {

    var stopped = false

    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        when (event) {
            Lifecycle.Event.ON_START -> stopped = false
            Lifecycle.Event.ON_STOP -> stopped = true
            else -> {}
        }
    }
}
