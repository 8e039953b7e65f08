/*
 * Bundles element choices, the owning form's ElementData and the section links into one value.
 */
package app.elements

data class Relationships(
    val elementsChoices: ElementChoices,
    val form: ElementData,
    val sectionElements: SectionElements
)
