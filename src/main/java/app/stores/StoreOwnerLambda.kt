package app.stores

/** Produces the ViewModelStoreOwner a fragment's view models are scoped to (its activity, parent or itself). */
fun interface StoreOwnerLambda {
    fun invoke(): Any
}
