/*
 * Transition listener whose behaviour is fixed by the constructor. In mode 0 it ends the wrapped
 * transition when the observed one ends. In mode 1 it treats the transition field as a
 * DefaultTransition that counts active children, calling begin on the first start and finish when
 * the count reaches zero.
 */
package app.transition;

public final class TransitionListenerWrapper extends FormsAdapter {

    public final int mode;

    public Node transition;

    /**
     * Mode 1 leaves transition null, so a DefaultTransition must be assigned before any event
     * arrives.
     */
    public TransitionListenerWrapper() {
        super();
        mode = 1;
    }

    public TransitionListenerWrapper(Node transition) {
        super();
        mode = 0;
        this.transition = transition;
    }

    @Override
    public final void onTransitionEnd(Node transition) {
        if (mode != 0) {
            DefaultTransition defaultTransition = (DefaultTransition) this.transition;
            // For example, with activeCount 2 the first end leaves 1 and does nothing more; the
            // second reaches 0, resets started and calls finish.
            --defaultTransition.activeCount;
            if (defaultTransition.activeCount == 0) {
                defaultTransition.started = false;
                defaultTransition.finish();
            }

            // The listener removes itself from the transition that ended, so it reacts once per
            // transition.
            transition.removeListener(this);
            return;
        }

        this.transition.end();
        transition.removeListener(this);
    }

    @Override
    public void onTransitionStart(Node transition) {

        if (mode == 1) {
            DefaultTransition defaultTransition = (DefaultTransition) this.transition;
            // The started flag makes begin run only once, however many child starts arrive before
            // finish resets it.
            if (!defaultTransition.started) {
                defaultTransition.begin();
                defaultTransition.started = true;
            }
        }
    }
}
