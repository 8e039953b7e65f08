package app.organization.events

import app.locale.GetSubscriptionsUseCase
import app.model2.Subscriptions
import app.serialization.ResultUtils
import app.util.BooleanUtils

// Loads the subscriptions and reports the rooms subscription state to the view model.
suspend fun fetchFavState(
    getSubscriptionsUseCase: GetSubscriptionsUseCase,
    orgHopViewModel: ValsaLinViewModel
) {
    val result = getSubscriptionsUseCase()
    val subscriptions: Subscriptions? = ResultUtils.dataOrNull(result)
    // Any null along the chain, including a failed fetch, is reported as not favourite, so an
    // event is always dispatched.
    val isFavorite: Boolean = BooleanUtils.orFalse(
        subscriptions?.roomsSubscription?.isEnabled
    )
    orgHopViewModel.dispatch(FavStateFetched(isFavorite))
}
