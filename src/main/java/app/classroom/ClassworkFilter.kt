package app.classroom

/**
 * The classwork list's filters (ClassworkViewModel.filterTypes, the list's tabs): the assignments the
 * class was given, and those submitted. The name is the filter sent to the classwork call.
 */
enum class ClassworkFilter {
    FILTER_CREATED,
    FILTER_SUBMITTED,
}

/** The same filters under the name ClassworkViewModel uses. */
typealias ClassroomFilterAction = ClassworkFilter
