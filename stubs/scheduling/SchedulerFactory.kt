// Stands in for the Google data transport runtime's scheduler factory (transport-runtime, not on the
// app's classpath): hands back the parts it is built from; nothing is scheduled.
package scheduling

import inject.ValueProvider

class SchedulerFactory(vararg parts: ValueProvider) : ValueProvider {
    private val parts = parts.toList()

    override fun get(): Any? = parts.map { it.get() }
}
