package app.staff

/** A member of the school's staff directory, as the staff API describes them. */
data class StaffMember(
    val id: Long,
    val avatar: String,
    val first: String,
    val last: String,
    val fullName: String,
    val email: String,
    val phoneNumber: String,
    val link: String,
    val title: String,
    val department: String,
    val filterColor: String,
)
