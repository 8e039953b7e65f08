package app.organization.events

/** The events the organization (school) picker's view model takes: select one, the favourites list changed, the current one changed. */
interface OrganizationEvent
