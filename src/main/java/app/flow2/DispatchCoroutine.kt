/*
 * Suspends while scope's events are collected into a StaffUiEventCollector built from 6 and
 * target.
 */
package app.flow2

import app.flow.FlowHolder
import app.flow.events
import app.staff.StaffUiEventCollector
import snapshots.StateTarget

suspend fun dispatchCoroutine(
    scope: FlowHolder,
    target: StateTarget
) {
    val events = scope.events
    events.collect(StaffUiEventCollector(6, target))
}
