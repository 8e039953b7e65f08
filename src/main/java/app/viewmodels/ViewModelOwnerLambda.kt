package app.viewmodels

/** Produces the ViewModelStoreOwner a fragment's view models are scoped to (its activity, parent or itself). */
fun interface ViewModelOwnerLambda {
    fun invoke(): Any
}
