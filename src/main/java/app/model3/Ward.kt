package app.model3

data class Ward(
    val userId: String,
    val internalId: Int,
    val firstName: String,
    val lastName: String,
    val email: String,
    val avatarUrl: String
) {
    val initials = listOf(firstName.first().toString(), lastName.first().toString()).joinToString("")
    val fullName = listOf(firstName,lastName).joinToString(" ")
    val id: String get() = userId
}
