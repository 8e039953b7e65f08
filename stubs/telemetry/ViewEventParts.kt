// Stands in for parts of a RUM view event of the monitoring SDK (Datadog's ViewEvent, dd-sdk-android-rum, not
// served by the registry) that app.auth.countryselector.AppUtils reads from JSON: the crash count, the CSP
// disposition, the session's plan and precondition, the first byte's timing and the display. Plain holders.
// The disposition and the precondition are kept as the release build's unboxed enum values (1-based, see
// enumjson.EnumJson for their JSON names).
package telemetry

import app.events.Scroll
import viewevents.Viewport

data class Crash(val count: Long)

data class Csp(val disposition: Int)

/** The session's plan, with its JSON value. */
enum class Plan(val jsonValue: Number) {
    PLAN_1(1),
    PLAN_2(2),
}

data class DdSession(val plan: Plan?, val sessionPrecondition: Int)

/** The time to first byte: its duration and start, in nanoseconds. */
data class FirstByte(val duration: Long, val start: Long)

data class Display(val viewport: Viewport?, val scroll: Scroll?)
