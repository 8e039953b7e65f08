package app.athletics2

import school.Filter

/** The teams/sports chosen in the athletics filter. */
typealias HList = List<Filter>

/** A day chosen in the athletics calendar (yyyy-MM-dd). */
typealias PiSubmitHolder = String
