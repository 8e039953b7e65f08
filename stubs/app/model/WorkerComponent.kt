// Stands in for a Play measurement (play-services-measurement, obfuscated) worker component base as the release
// build left it: the component reaches the measurement preferences. See app/helpers/MeasurementTriggers.kt.
package app.model

import app.helpers.MeasurementPreferences

interface WorkerComponent {
    fun preferences(): MeasurementPreferences
}
