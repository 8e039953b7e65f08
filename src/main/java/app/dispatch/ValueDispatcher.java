/*
 * Turns each element into a WorkManager ConstraintsState through the ConstraintController and
 * passes it to the target's k method. A constrained element gives ConstraintsNotMet carrying the
 * controller's reason; any other element gives the shared ConstraintsMet instance.
 */
package app.dispatch;

import androidx.work.impl.constraints.ConstraintsState;
import androidx.work.impl.constraints.controllers.ConstraintController;

import gm.p_2;
import gm.q_2;

public final class ValueDispatcher {
    public final q_2 target;
    public final ConstraintController filter;

    public ValueDispatcher(ConstraintController filter, q_2 target) {
        this.filter = filter;
        this.target = target;
    }

    public final void dispatch(Object element) {
        ConstraintController filter = this.filter;
        ConstraintsState result;
        if (filter.isConstrained(element)) {
            result = new ConstraintsState.ConstraintsNotMet(filter.getReason());
        } else {
            result = ConstraintsState.ConstraintsMet.INSTANCE;
        }
        ((p_2) target).k(result);
    }
}
