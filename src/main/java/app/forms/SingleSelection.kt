package app.forms

data class SingleSelection(
    val id: String,
    val title: String,
    val description: String,
    val isRequired: Boolean,
    val elementNumber: Int,
    val sectionId: Int,
    override val position: Int,
    val options: List<ElementChoice>
) : Element2() {
}
