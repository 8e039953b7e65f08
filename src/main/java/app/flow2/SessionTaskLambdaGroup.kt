package app.flow2

import androidx.work.impl.constraints.ConstraintsState
import kotlin.coroutines.Continuation
import kotlinx.coroutines.flow.FlowCollector

/**
 * A combine transform of the release build's merged suspend lambda group (arity [arity]; the sources call only
 * kind 2, from app.school.WorkScheduler kind 6): WorkManager's constraint tracking, which emits the first of its
 * controllers' states that is not "constraints met", or "constraints met" when all are (the release names
 * app.status.Status and DefaultStatus in app/flow2/SessionTaskLambda.kt's emitFirstStatus).
 */
class SessionTaskLambda(
    private val arity: Int,
    private val kind: Int,
    private val continuation: Continuation<*>?,
) : suspend (FlowCollector<Any?>, Array<Any?>) -> Unit {

    override suspend fun invoke(collector: FlowCollector<Any?>, states: Array<Any?>) {
        collector.emit(states.firstOrNull { it != ConstraintsState.ConstraintsMet } ?: ConstraintsState.ConstraintsMet)
    }
}
