// Stands in for Dagger's DoubleCheck as the Google transport runtime's generated component uses it:
// of() wraps a provider so its instance is made once.
package scope

import inject.ValueProvider

class ScopedProvider private constructor(private val delegate: ValueProvider) : ValueProvider {
    private val instance by lazy { delegate.get() }

    override fun get(): Any? = instance

    companion object {
        @JvmStatic
        fun of(delegate: ValueProvider): ValueProvider = delegate as? ScopedProvider ?: ScopedProvider(delegate)
    }
}
