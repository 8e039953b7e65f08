package app.events

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex

abstract class EventViewModel<Event : Any, State : Any>() : ViewModel() {

    private val stateSource by lazy { MutableStateFlow(initialState()) }
    private val stateFlow = stateSource.asStateFlow()
    private val eventFlow = MutableSharedFlow<Event>()
    private val handlers = mutableMapOf<Class<out Event>, Any>()
    private val jobs = Mutex()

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
        viewModelScope.launch { eventFlow.emit(event) }
    }

    fun setState(
        state: State
    ) {
        if (state == getState()) return
        stateSource.value = state
    }

    fun getState(): State {
        return stateFlow.value
    }



}
