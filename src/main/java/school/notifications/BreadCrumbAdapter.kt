package school.notifications

import school.School

/** The order of the district's schools (NotificationGroupLoader): by their position, then by name. */
class BreadCrumbAdapter : Comparator<School> {
    override fun compare(a: School, b: School): Int =
        compareValuesBy(a, b, School::position, School::name)
}
