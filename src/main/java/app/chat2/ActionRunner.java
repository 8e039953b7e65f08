/*
 * Wraps a zero-argument action so it can be passed wherever a Function0 is expected, tagged with
 * an integer kind that the creator chooses. Calling invoke runs the wrapped action once and
 * returns Unit.
 */
package app.chat2;

public final class ActionRunner implements kotlin.jvm.functions.Function0 {
    /**
     * Selector set at construction. Every branch of the switch below, including default, runs the
     * same action, so any int value, negative or above 15, gives the same behaviour.
     */
    public final int kind;
    /**
     * The wrapped callback. invoke calls it exactly once per call and drops its return value,
     * answering kotlin.Unit instead.
     */
    public final kotlin.jvm.functions.Function0 action;
    public ActionRunner(kotlin.jvm.functions.Function0 action, int kind) {
        this.kind = kind;
        this.action = action;
    }

    @Override
    public final Object invoke() {
        // Cases 0 through 15 and default each invoke the action and return Unit. An exception
        // thrown by the action reaches the caller unchanged.
        switch (this.kind) {
            case 0:
                this.action.invoke();
                return kotlin.Unit.INSTANCE;
            case 1:
                this.action.invoke();
                return kotlin.Unit.INSTANCE;
            case 2:
                this.action.invoke();
                return kotlin.Unit.INSTANCE;
            case 3:
                this.action.invoke();
                return kotlin.Unit.INSTANCE;
            case 4:
                this.action.invoke();
                return kotlin.Unit.INSTANCE;
            case 5:
                this.action.invoke();
                return kotlin.Unit.INSTANCE;
            case 6:
                this.action.invoke();
                return kotlin.Unit.INSTANCE;
            case 7:
                this.action.invoke();
                return kotlin.Unit.INSTANCE;
            case 8:
                this.action.invoke();
                return kotlin.Unit.INSTANCE;
            case 9:
                this.action.invoke();
                return kotlin.Unit.INSTANCE;
            case 10:
                this.action.invoke();
                return kotlin.Unit.INSTANCE;
            case 11:
                this.action.invoke();
                return kotlin.Unit.INSTANCE;
            case 12:
                this.action.invoke();
                return kotlin.Unit.INSTANCE;
            case 13:
                this.action.invoke();
                return kotlin.Unit.INSTANCE;
            case 14:
                this.action.invoke();
                return kotlin.Unit.INSTANCE;
            case 15:
                this.action.invoke();
                return kotlin.Unit.INSTANCE;
            default:
                this.action.invoke();
                return kotlin.Unit.INSTANCE;
        }
    }
}
