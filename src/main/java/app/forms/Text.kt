package app.forms

data class Text(
    val id: String,
    val title: String,
    val description: String,
    val isRequired: Boolean,
    val elementNumber: Int,
    val sectionId: Int,
    private val position: Int,
    val characterLimit: Int
) : Element2() {
    override fun getPosition(): Int {
        return position
    }
}
