/*
 * View model with a loading state that starts false and a message state that starts null, each
 * also wrapped in a second object for readers. eventChannel and events refer to the same object.
 */
package app.chat2;

public final class ChatViewModel extends androidx.lifecycle.ViewModel {
    public final h2.P_2 eventChannel;
    public final hm.g0_2 loadingFlow;
    public final hm.y0_2 loadingState;
    public final hm.g0_2 messageFlow;
    public final hm.y0_2 messageState = hm.m_2.c(null);
    public final h2.P_2 events;
    public ChatViewModel() {
        Boolean bool = Boolean.FALSE;

        this.loadingState = hm.m_2.c(bool);
        this.loadingFlow = new hm.g0_2(this.loadingState);
        this.messageFlow = new hm.g0_2(this.messageState);
        h2.P_2 chan = new h2.P_2();
        this.eventChannel = chan;
        this.events = chan;
    }

    /**
     * The only writer of the loading state in this class. The boolean is boxed and replaces the
     * previous value.
     */
    public final void setLoading(boolean loading) {
        this.loadingState.setValue(loading);
    }


}
