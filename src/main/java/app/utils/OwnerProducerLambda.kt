package app.utils

/** Produces the ViewModelStoreOwner a fragment's view models are scoped to (its activity, parent or itself). */
fun interface OwnerProducerLambda {
    fun invoke(): Any
}
