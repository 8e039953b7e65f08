/*
 * Hands out the shared TargetLocatorsFactory object on every invocation.
 */
package app.analytics.autocapture

object DefaultLocatorsSupplier : () -> TargetLocatorsFactory {

    override fun invoke(): TargetLocatorsFactory {
        return TargetLocatorsFactory
    }
}
