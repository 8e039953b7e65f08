package app.settings

import app.coroutines.DispatcherProvider
import app.options.SchoolOption

/** The settings screen's school mapper (the release build's variant 5 of the dispatchers/mappers class): a school's chooser entry. */
fun DispatcherProvider.toSchoolOption(name: String, id: Long): SchoolOption = SchoolOption(name, id)
