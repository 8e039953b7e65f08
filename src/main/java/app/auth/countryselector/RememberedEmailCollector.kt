/*
 * Copies the subscription config's phone-primary-login setting onto the view model, but only when
 * no value has been stored there yet.
 */
package app.auth.countryselector

import app.extensions.dataOrNull
import app.model2.Subscriptions

class RememberedEmailCollector(
    private val viewModel: LoginViewModel2,
) {
    suspend operator fun invoke() {
        val subs: Subscriptions? =
            viewModel.getSubscriptionsUseCase().dataOrNull()
        subs?.let {
            // A missing or null setting becomes false, and a non-Boolean value throws
            // ClassCastException.
            val phonePrimaryLogin = (it.configSubscription.settings["phone_primary_login"] as Boolean?) ?: false
            // Only a null slot is filled, so an earlier value is kept.
            viewModel.phonePrimaryLogin.compareAndSet(null, phonePrimaryLogin)
        }
    }
}
