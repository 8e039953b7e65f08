package app.events

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex

/**
 * Handlers are keyed by the event's exact runtime class, and only one handler is allowed per
 * class.
 */
abstract class EventViewModel<Event : Any, State : Any>() : ViewModel() {

    /**
     * Lazy, so initialState() runs on first use and not in the base constructor, before the
     * subclass's own fields are set.
     */
    private val stateSource by lazy { MutableStateFlow(initialState()) }
    private val stateFlow by lazy { stateSource.asStateFlow() }
    /**
     * No replay and no buffer: events emitted while no handler is collecting are dropped, and each
     * emit waits until every collector is ready.
     */
    private val eventFlow = MutableSharedFlow<Event>()
    val handlers = mutableMapOf<Class<out Event>, Any>()
    private val jobs = Mutex()

    /** The events dispatched so far, for the handlers registered in place (decompiled on<E> calls). */
    val events: kotlinx.coroutines.flow.SharedFlow<Event> get() = eventFlow

    /** The state as a flow, for the screens that collect it. */
    val states: kotlinx.coroutines.flow.StateFlow<State> get() = stateFlow

    /** The mutex the handlers run under (named mutex or lock by callers). */
    val mutex: Mutex get() = jobs
    val lock: Mutex get() = jobs

    /** The state setter handed to the handlers. */
    fun emit(state: State) = setState(state)

    abstract fun initialState(): State


    fun dispatch(
        event: Event
    ) {
        val eventType = event::class.java
        if (!handlers.containsKey(eventType)) {
            throw Exception(
                "add(${eventType.name}) was called " +
                        "without a registered event handler." +
                        "Make sure to register a handler via on<${eventType.name}>((event, emit) {...})"
            )
        }
        // Launched so that dispatch returns at once instead of suspending until the handlers take
        // the event.
        viewModelScope.launch { eventFlow.emit(event) }
    }

    fun setState(
        state: State
    ) {
        // Compared with equals, so a new but equal state never notifies collectors.
        if (state == getState()) return
        stateSource.value = state
    }

    fun getState(): State {
        return stateFlow.value
    }

    /** The state as it changes (the screens collect it). */
    fun states(): kotlinx.coroutines.flow.StateFlow<State> = stateFlow

    /** Same as [getState] (the name the merged state-update lambdas call). */
    fun currentState(): State = getState()

    /** Same as [dispatch] (the name the screens' callbacks use). */
    fun onEvent(event: Event) = dispatch(event)

    /** Sets the state to [reducer] applied to the current one. */
    fun updateState(reducer: State.() -> State) = setState(getState().reducer())

    /** Registers the handler of the events of type [E]; the handler gets the event and a state setter. */
    inline fun <reified E : Event> on(noinline handler: suspend (E, (State) -> Unit) -> Unit) =
        on(E::class.java, handler)

    fun <E : Event> on(type: Class<E>, handler: suspend (E, (State) -> Unit) -> Unit) {
        // A second registration for the same class throws rather than replacing the first.
        if (handlers.containsKey(type)) {
            throw Exception("on<${type.name}> was called multiple times. There should only be a single event handler per event type.")
        }
        handlers[type] = handler
        viewModelScope.launch {
            // Each handler collects in its own coroutine, and the cast cannot fail after the
            // filter. While a handler is still running, later emits wait for it.
            eventFlow.filter { type.isInstance(it) }.collect { handler(type.cast(it)!!, ::setState) }
        }
    }



}
