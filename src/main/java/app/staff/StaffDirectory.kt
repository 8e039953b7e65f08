package app.staff

/** One page of the staff directory: the number of the last page and the members on this one. */
data class StaffDirectory(val lastPage: Int, val staffMembers: List<StaffMember>)
