package app.assignments

/** Kind of an assignment as the classroom API names it (assignmentType of AssignmentDTO). */
enum class AssignmentType {
    ASSIGNMENT_TYPE_UNSPECIFIED,
    ASSIGNMENT_TYPE_GRADED,
    ASSIGNMENT_TYPE_UNGRADED,
}
