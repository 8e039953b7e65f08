package student

import profiles.ClassProfileMapper

/** A student's class profiles as UI models (app.flow.FlowCollectorBridge, default case): each one mapped by [mapper]. */
class StudentProfilesUseCase(val mapper: ClassProfileMapper)
