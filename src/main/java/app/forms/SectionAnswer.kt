package app.forms

data class SectionAnswer (
    val id: Int
) : Answer() {
    // A section always carries an empty answer, which adds nothing to the hash
    override fun hashCode(): Int = id.hashCode() * 31

    /**
     * Prints answer= with nothing after it; with id 2 the hash is 62.
     */
    override fun toString(): String = "Section(id=$id, answer=)"
}
