package com.branelor.media.settings.ui

import school.School

/** The school's logo address, as the settings screen reads it (empty when the school has none). */
internal val School.schoolLogo: String? get() = logoUrl
