package organizations

import app.organization.events.OrganizationEvent

/** The organization picker switched between all organizations and the favourites only. */
data class ShowFavoritesChanged(val show: Boolean) : OrganizationEvent
