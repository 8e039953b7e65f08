package app.dispatch;

import app.presence.Absent;
import app.presence.Present;
import app.presence.Presence;

import gm.p_2;
import gm.q_2;

public final class ValueDispatcher {
    public final q_2 target;
    public final ElementFilter filter;

    public ValueDispatcher(ElementFilter filter, q_2 target) {
        this.filter = filter;
        this.target = target;
    }

    public final void dispatch(Object element) {
        ElementFilter filter = this.filter;
        Presence result;
        if (filter.accepts(element)) {
            result = new Present(filter.value());
        } else {
            result = Absent.INSTANCE;
        }
        ((p_2) target).k(result);
    }
}
