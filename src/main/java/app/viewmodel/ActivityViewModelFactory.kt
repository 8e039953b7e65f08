package app.viewmodel

/**
 * A `() -> Array` lambda of the release build's merged lambda groups, under the name it was left. The sources call
 * only kind 21 (app.school.WorkScheduler kind 6, WorkManager's constraint tracking combining its controllers'
 * flows): the array the combine fills with each flow's latest value, one slot per flow of [flows].
 */
class ActivityViewModelFactory(private val kind: Int, private val flows: Array<*>) : () -> Array<Any?> {
    override fun invoke(): Array<Any?> = arrayOfNulls(flows.size)
}
