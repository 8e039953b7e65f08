package students

import profiles.ClassProfileMapper

/** The user's class profiles as UI models (app.flow.FlowCollectorBridge, case 18): each one mapped by [mapper]. */
class ClassProfilesUseCase(val mapper: ClassProfileMapper)

/** The user's active class profiles as UI models (app.flow.FlowCollectorBridge, case 17): the inactive ones left out. */
class ActiveClassProfilesUseCase(val mapper: ClassProfileMapper)
