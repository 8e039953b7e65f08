package profiles

/** A class profile of a user, shown by its UI model; only active ones are listed by the active profiles' use case. */
interface ClassProfile {
    val isActive: Boolean
}

/** Makes a class profile's UI model. */
fun interface ClassProfileMapper {
    fun toUiModel(profile: ClassProfile): Any?
}
