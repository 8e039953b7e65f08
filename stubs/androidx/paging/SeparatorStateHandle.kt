// Stands in for paging's insertSeparators state (SeparatorState, private to paging's Separators.kt, so a class the
// app's package can't reach on the JVM) as app.flow.FlowCollectorBridge's cases 3 and 22 use it (built from the
// terminal separator type and the generator; each page event passed through onEvent): from paging's own package it
// hands on to the library's SeparatorState.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_PARAMETER_TYPE")
package androidx.paging

class SeparatorStateHandle(terminalSeparatorType: TerminalSeparatorType, generator: suspend (Any?, Any?) -> Any?) {
    private val state = SeparatorState<Any, Any>(terminalSeparatorType, generator)

    /**
     * The event with the separators the generator gives inserted (typed Any for callers outside paging: a local of
     * paging's internal PageEvent type kept across a suspension doesn't compile to a class the JVM can load).
     */
    suspend fun onEvent(event: PageEvent<Any>): Any = state.onEvent(event)
}
