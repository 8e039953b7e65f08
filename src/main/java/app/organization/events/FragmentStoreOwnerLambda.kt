/*
 * Returns, by kind, the host activity's view model store (0), creation extras (1) or provider
 * factory (2); any other kind returns the fragment itself.
 */
package app.organization.events

import com.branelor.media.organization.ui.ChangeOrganizationFavoritesFragment

class FragmentStoreOwnerLambda(
    val fragment: ChangeOrganizationFavoritesFragment,
    val kind: Int
) : Function0<Any> {

    override fun invoke(): Any = when (kind) {
        0 -> fragment.requireActivity().viewModelStore
        1 -> fragment.requireActivity().defaultViewModelCreationExtras
        2 -> fragment.requireActivity().defaultViewModelProviderFactory
        else -> fragment
    }
}
